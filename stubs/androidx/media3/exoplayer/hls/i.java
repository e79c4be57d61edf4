// Compile-only stand-in for media3's HLS playlist tracker (R8 name i) and its media-playlist bundle (a).
package androidx.media3.exoplayer.hls;

public class i {
    public static class a {
        public void b() {
        }
    }
}
