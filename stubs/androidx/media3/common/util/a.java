// Compile-only stand-in for media3's Assertions (R8 name a): b checkArgument, f checkState.
package androidx.media3.common.util;

public final class a {
    public static void b(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void f(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
