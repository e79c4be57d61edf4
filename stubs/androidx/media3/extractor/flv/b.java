// Compile-only stand-in for media3's FlvExtractor (R8 name b).
package androidx.media3.extractor.flv;

public final class b implements androidx.media3.extractor.m {
}
