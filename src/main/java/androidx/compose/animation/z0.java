/*
 * Subclass of y0 whose a() always returns the P0 passed to its constructor.
 */
package androidx.compose.animation;

public final class z0 extends y0 {
    public final P0 c;

    public z0(P0 value) {
        this.c = value;
    }

    @Override
    public final P0 a() {
        return this.c;
    }
}
