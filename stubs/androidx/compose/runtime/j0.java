// Compile-only stand-in for a Compose runtime type (R8 name j0), type only.
package androidx.compose.runtime;

public interface j0 {
}
