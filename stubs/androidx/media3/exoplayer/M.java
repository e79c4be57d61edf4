// Compile-only stand-in for the first commit's androidx/media3/exoplayer/M.java (still pending: its
// other branches need many library stand-ins), with the constructor that androidx.activity.p uses.
// Delete this file when M.java comes into the build.
package androidx.media3.exoplayer;

public final class M implements androidx.media3.common.util.n.a<Object> {
    public M(Object obj, int i) {
    }

    @Override
    public void invoke(Object listener) {
    }
}
