/*
 * Keeps one boolean flag; a(value) stores the value only when it differs from the current one, so
 * an equal value returns early.
 */
package androidx.media3.exoplayer;

public final class A0 {
    public boolean a;

    public static final class a {
    }

    public final void a(boolean value) {
        if (this.a == value) {
            return;
        }
        this.a = value;
    }
}
