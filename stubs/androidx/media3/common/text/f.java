// Stand-in for media3's TextEmphasisSpan (R8 name f) and its bundle keys.
package androidx.media3.common.text;

public final class f {
    public static final String d = "0", e = "1", f = "2";

    public int a, b, c;

    public f(int markShape, int markFill, int position) {
        this.a = markShape;
        this.b = markFill;
        this.c = position;
    }
}
