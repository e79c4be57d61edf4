/*
 * Subclass of w0 whose a() returns the P0 given at construction.
 */
package androidx.compose.animation;

public final class x0 extends w0 {
    public final P0 b;

    public x0(P0 value) {
        this.b = value;
    }

    @Override
    public final P0 a() {
        return this.b;
    }
}
