// Compile-only stand-in for media3's BinarySearchSeeker (R8 name e) and its SeekTimestampConverter (d), for a branch of a merged dispatcher that no job reaches.
package androidx.media3.extractor;

public class e {
    public interface d {
        long a(long timeUs);
    }
}
