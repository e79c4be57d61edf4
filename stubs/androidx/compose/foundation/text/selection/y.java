// Compile-only stand-in for Compose's selection adjustment helper (R8 name y).
package androidx.compose.foundation.text.selection;

public final class y {
    public static u a(X layout, v$a$a boundary) {
        return null;
    }
}
