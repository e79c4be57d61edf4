// Stand-in for media3's CustomSpanBundler (R8 name c): span bundle keys, a bundles a span.
package androidx.media3.common.text;

public final class c {
    public static final String a = "0", b = "1", c = "2", d = "3", e = "4";

    public static android.os.Bundle a(android.text.Spanned text, Object span, int type, android.os.Bundle data) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putInt(b, text.getSpanStart(span));
        bundle.putInt(c, text.getSpanEnd(span));
        bundle.putInt(d, type);
        bundle.putBundle(e, data);
        return bundle;
    }
}
