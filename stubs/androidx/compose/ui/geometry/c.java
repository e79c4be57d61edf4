// Compile-only stand-in for Compose's Offset (R8 name c): d x, e y of a packed offset.
package androidx.compose.ui.geometry;

public final class c {
    public static float d(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float e(long offset) {
        return Float.intBitsToFloat((int) offset);
    }
}
