// Compile-only stand-in for media3's ExoPlayer (R8 name p), type only.
package androidx.media3.exoplayer;

public interface p {
}
