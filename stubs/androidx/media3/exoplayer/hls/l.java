// Stand-in for media3's HlsSampleStreamWrapper (R8 name l): v() asserts prepared, I is its track groups.
package androidx.media3.exoplayer.hls;

public final class l {
    public androidx.media3.exoplayer.source.T I;

    public void v() {
    }
}
