// Compile-only stand-in for AndroidX's ColorUtils (R8 name a): c luminance, d composite, f alpha.
package androidx.core.graphics;

public final class a {
    public static double c(int color) {
        return android.graphics.Color.luminance(color);
    }

    public static int d(int foreground, int background) {
        return foreground;
    }

    public static int f(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
