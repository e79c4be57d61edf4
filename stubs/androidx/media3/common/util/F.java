// Compile-only stand-in for media3's Util (R8 name F): j constrains a value, L ms to us, for a branch of a merged dispatcher that no job reaches.
package androidx.media3.common.util;

public final class F {
    public static String a_4;
    public static final byte[] b_3 = new byte[0];

    public static void F(int value) {
    }

    public static long L(long timeMs) {
        return timeMs * 1000;
    }

    public static long j(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
