// Compile-only stand-in for media3's MediaSourceEventListener (R8 name C) and its EventDispatcher (a).
package androidx.media3.exoplayer.source;

public interface C {
    void j(int windowIndex, w.b mediaPeriodId, u mediaLoadData);

    final class a {
        public int a;
        public w.b b;
    }
}
