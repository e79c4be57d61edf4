// Compile-only stand-in for Compose's Modifier (R8 name f), type only.
package androidx.compose.ui;

public interface f {
}
