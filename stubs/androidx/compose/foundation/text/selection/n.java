// Compile-only stand-in for Compose's CrossStatus (R8 name n).
package androidx.compose.foundation.text.selection;

public enum n {
    CROSSED
}
