// Compile-only stand-in for Compose's SelectionAdjustment (R8 name v).
package androidx.compose.foundation.text.selection;

public interface v {
    u b(X layout);
}
