// Compile-only stand-in for media3's PlaybackInfo (R8 name m0): f the error, l play-when-ready, m its reason, e the state, a the timeline, i the tracks, for a branch of a merged dispatcher that no job reaches.
package androidx.media3.exoplayer;

public class m0 {
    public o f;
    public boolean l;
    public int m;
    public int e;
    public int n;
    public boolean g;
    public androidx.media3.common.x a;
    public androidx.media3.common.u o;
    public TrackSelection i;

    public boolean m() {
        return false;
    }

    public static final class TrackSelection {
        public Object d;
    }
}
