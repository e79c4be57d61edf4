// Compile-only stand-in for media3's reorder queue (R8 name j) and its output consumer (b).
package androidx.media3.container;

public class j {
    public interface b {
        void a(long presentationTimeUs, androidx.media3.common.util.w buffer);
    }
}
