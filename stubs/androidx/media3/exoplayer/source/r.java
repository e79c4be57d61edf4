// Compile-only stand-in for media3's LoadEventInfo (R8 name r), type only.
package androidx.media3.exoplayer.source;

public class r {
}
