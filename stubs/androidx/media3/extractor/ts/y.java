// Compile-only stand-in for media3's TsExtractor (R8 name y).
package androidx.media3.extractor.ts;

public final class y implements androidx.media3.extractor.m {
}
