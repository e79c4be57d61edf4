// Stand-in for media3's AudioBecomingNoisyManager (R8 name c) and its receiver (a), compile-only.
package androidx.media3.exoplayer;

public class c {
    public boolean d;

    public static final class a {
        public c this$0;
        public Object a;
    }
}
