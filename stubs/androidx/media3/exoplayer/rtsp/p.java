// Compile-only stand-in for media3's RTSP message channel (R8 name p) and its sender (e: the output
// stream a, the channel this$0 with its closed flag f), for a branch of a merged runnable that no job
// reaches (androidx.media3.exoplayer.audio.l kind 1).
package androidx.media3.exoplayer.rtsp;

public final class p {
    public boolean f;
    public Object a_4;

    public static final class e {
        public java.io.OutputStream a;
        public p this$0;
    }
}
