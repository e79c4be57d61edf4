// Compile-only stand-in for media3's MediaPeriod (R8 name M) and its Callback (a).
package androidx.media3.exoplayer.source;

public interface M {
    interface a {
        void e(G period);
    }
}
