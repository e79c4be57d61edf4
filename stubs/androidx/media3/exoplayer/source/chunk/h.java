// Compile-only stand-in for a media3 chunk type (R8 name h): a_4 its items.
package androidx.media3.exoplayer.source.chunk;

public class h {
    public java.util.List<Object> a_4;
}
