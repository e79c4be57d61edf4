// Compile-only stand-in for Compose's Color value class (R8 name F).
package androidx.compose.ui.graphics;

public final class F {
    public F(long value) {
    }
}
