// Compile-only stand-in for Compose's DisposableEffectResult (R8 name H).
package androidx.compose.runtime;

public interface H {
    void dispose();
}
