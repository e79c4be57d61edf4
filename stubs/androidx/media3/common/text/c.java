// Stand-in for media3's CustomSpanBundler (R8 name c): span bundle keys.
package androidx.media3.common.text;

public final class c {
    public static final String a = "0", b = "1", c = "2", d = "3", e = "4";
}
