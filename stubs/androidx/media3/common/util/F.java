// Compile-only stand-in for media3's Util (R8 name F): j constrains a value, for a branch of a merged dispatcher that no job reaches.
package androidx.media3.common.util;

public final class F {
    public static String a_4;

    public static long j(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
