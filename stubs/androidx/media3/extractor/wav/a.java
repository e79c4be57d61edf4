// Stand-in for media3's WavExtractor (R8 name a), compile-only.
package androidx.media3.extractor.wav;

public final class a implements androidx.media3.extractor.m {
}
