// Compile-only stand-in for Compose's Path (R8 name s), type only.
package androidx.compose.ui.graphics;

public interface s {
}
