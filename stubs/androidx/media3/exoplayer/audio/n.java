// Compile-only stand-in for media3's AudioTrackConfig (R8 name n), type only.
package androidx.media3.exoplayer.audio;

public class n {
}
