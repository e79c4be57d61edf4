// Stand-in for media3's MediaSource (R8 name w) and its MediaPeriodId (b), compile-only.
package androidx.media3.exoplayer.source;

public interface w {
    final class b {
    }
}
