// Stand-in for media3's TrackOutput (R8 name H), compile-only.
package androidx.media3.extractor;

public interface H {
    void d(androidx.media3.common.k format);
}
