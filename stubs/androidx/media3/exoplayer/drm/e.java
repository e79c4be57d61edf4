// Compile-only stand-in for media3's DrmSessionManager (R8 name e) and its DrmSessionReference (b).
package androidx.media3.exoplayer.drm;

public interface e {
    interface b {
        void release();
    }
}
