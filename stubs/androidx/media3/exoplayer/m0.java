// Compile-only stand-in for media3's PlaybackInfo (R8 name m0): f the error, l play-when-ready, m its reason, for a branch of a merged dispatcher that no job reaches.
package androidx.media3.exoplayer;

public class m0 {
    public o f;
    public boolean l;
    public int m;
}
