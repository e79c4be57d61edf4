// Stand-in for media3's MediaLoadData (R8 name u), compile-only.
package androidx.media3.exoplayer.source;

public class u {
}
