// Compile-only stand-in for media3's OggExtractor (R8 name c).
package androidx.media3.extractor.ogg;

public final class c implements androidx.media3.extractor.m {
}
