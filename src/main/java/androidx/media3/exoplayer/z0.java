/*
 * Holds an enabled flag that is written only when the new value differs.
 */
package androidx.media3.exoplayer;

public final class z0 {
    public boolean a;

    public static final class a {
    }

    public final void a(boolean isEnabled) {
        if (this.a == isEnabled) {
            return;
        }
        this.a = isEnabled;
    }
}
