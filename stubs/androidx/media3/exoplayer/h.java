// Stand-in for media3's DecoderCounters (R8 name h), compile-only.
package androidx.media3.exoplayer;

public class h {
}
