// Compile-only stand-in for a Compose scroll-state initializer lambda (R8 name y0).
package androidx.compose.foundation;

public final class y0 {
    public y0(int initial, int kind) {
    }
}
