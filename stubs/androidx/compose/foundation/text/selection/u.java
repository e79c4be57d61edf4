// Compile-only stand-in for Compose's Selection (R8 name u).
package androidx.compose.foundation.text.selection;

public final class u {
    public u(Object start, Object end, boolean handlesCrossed) {
    }
}
