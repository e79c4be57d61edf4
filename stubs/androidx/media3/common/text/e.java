// Stand-in for media3's RubySpan (R8 name e) and its bundle keys.
package androidx.media3.common.text;

public final class e {
    public static final String c = "0", d = "1";

    public String a;
    public int b;

    public e(String text, int position) {
        this.a = text;
        this.b = position;
    }
}
