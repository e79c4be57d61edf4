// Compile-only stand-in for Compose's composed-modifier helper (R8 name e).
package androidx.compose.ui;

public final class e {
    public static f a(f modifier, Object inspectorInfo, Object element) {
        return modifier;
    }
}
