// Stand-in for an R8-merged media3 lambda class (rtsp n), compile-only: it keeps nothing.
package androidx.media3.exoplayer.rtsp;

public final class n {
    public n(Object target, int kind) {
    }
}
