// Compile-only stand-in for media3's RTSP message channel (R8 name p) and its sender (e).
package androidx.media3.exoplayer.rtsp;

import java.io.OutputStream;

public class p {
    public boolean f;
    public Object a_4;

    public static final class e {
        public OutputStream a;
        public p this$0;
    }
}
