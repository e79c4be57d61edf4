// Stand-in for media3's video-size listener (R8 name x), compile-only.
package androidx.media3.exoplayer.video;

public class x {
    public androidx.media3.exoplayer.P.a b;
}
