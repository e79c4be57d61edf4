// Stand-in for media3's ExoPlayerImpl (R8 name P) and its component listener (a), compile-only.
package androidx.media3.exoplayer;

public class P {
    public androidx.media3.common.G b0;
    public androidx.media3.common.util.n m;
    public androidx.media3.common.v f;
    public Object L;
    public android.content.Context e;
    public androidx.media3.common.util.c<Integer> C;

    public void C(int command, boolean value) {
    }

    public static final class a {
        public P this$0;
    }
}
