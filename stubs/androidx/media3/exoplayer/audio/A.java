// Stand-in for media3's MediaCodecAudioRenderer (R8 name A) with its sink listener (b), compile-only.
package androidx.media3.exoplayer.audio;

public class A {
    public long j0;
    public b s;

    public static final class b {
        public c this$0;

        public void n(androidx.media3.exoplayer.audio.n audioTrackConfig) {
        }
    }

    public static final class c {
        public boolean P0;
    }
}
