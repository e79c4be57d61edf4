// Compile-only stand-in for media3's Assertions under its own name (the seek parameters x0 call it).
package androidx.media3.common.util;

public final class Assertions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
