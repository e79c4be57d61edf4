// Compile-only stand-in for Compose's Size constructor merged under the R8 name kotlinx.coroutines.G: c packs width and height.
package kotlinx.coroutines;

public final class G {
    public static long c(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
