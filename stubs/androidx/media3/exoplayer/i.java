// Compile-only stand-in for media3's DecoderReuseEvaluation (R8 name i), type only.
package androidx.media3.exoplayer;

public class i {
}
