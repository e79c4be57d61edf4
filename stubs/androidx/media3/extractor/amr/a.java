// Compile-only stand-in for media3's AmrExtractor (R8 name a).
package androidx.media3.extractor.amr;

public final class a implements androidx.media3.extractor.m {
}
