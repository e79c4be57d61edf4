// Stand-in for media3's VoiceSpan (R8 name g) and its bundle key.
package androidx.media3.common.text;

public final class g {
    public static final String b = "0";

    public String a;

    public g(String name) {
        this.a = name;
    }
}
