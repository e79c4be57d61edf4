// Compile-only stand-in for media3's Id3Decoder (R8 name g) and its FramePredicate (a), for a branch of a merged dispatcher that no job reaches.
package androidx.media3.extractor.metadata.id3;

public final class g {
    public interface a {
        boolean a(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
