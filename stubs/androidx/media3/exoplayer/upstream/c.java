// Compile-only stand-in for media3's BandwidthMeter (R8 name c) and its EventListener (a).
package androidx.media3.exoplayer.upstream;

public interface c {
    interface a {
    }
}
