// Compile-only stand-in for media3's MediaClock (R8 name Y).
package androidx.media3.exoplayer;

public interface Y {
    androidx.media3.common.u A();

    void d(androidx.media3.common.u playbackParameters);

    long p();
}
