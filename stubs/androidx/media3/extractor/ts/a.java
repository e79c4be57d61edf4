// Compile-only stand-in for media3's Ac3Extractor-family TS extractor (R8 name a).
package androidx.media3.extractor.ts;

public final class a implements androidx.media3.extractor.m {
}
