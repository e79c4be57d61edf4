// Compile-only stand-in for media3's Log (R8 name o), for a branch of a merged dispatcher that no job reaches.
package androidx.media3.common.util;

public final class o {
    public static void f(String tag, String message) {
    }
}
