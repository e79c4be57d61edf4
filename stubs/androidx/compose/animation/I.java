// Compile-only stand-in for a Compose animation scope type (R8 name I), type only.
package androidx.compose.animation;

public interface I {
}
