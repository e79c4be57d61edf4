// Compile-only stand-in for Compose's MutableState (R8 name p0), type only.
package androidx.compose.runtime;

public interface p0 {
}
