// Compile-only stand-in for a merged Compose/navigation restore lambda (R8 name T), type only.
package androidx.compose.animation;

public final class T {
    public T(Object context, int kind) {
    }
}
