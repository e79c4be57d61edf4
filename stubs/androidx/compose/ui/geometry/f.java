// Compile-only stand-in for Compose's Size (R8 name f): d width, b height of a packed size.
package androidx.compose.ui.geometry;

public final class f {
    public static float d(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float b(long size) {
        return Float.intBitsToFloat((int) size);
    }
}
