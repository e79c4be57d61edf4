// Compile-only stand-in for media3's FlacStreamMetadata (R8 name u): e the sample rate, j the total samples, for a branch of a merged dispatcher that no job reaches.
package androidx.media3.extractor;

public class u {
    public int e;
    public long j;
}
