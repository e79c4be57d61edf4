// Stand-in for media3's Util (R8 name F), compile-only.
package androidx.media3.common.util;

public final class F {
    public static String a_4;
}
