// Stand-in for one of media3's TS-family extractors (R8 name e).
package androidx.media3.extractor.ts;

public final class e implements androidx.media3.extractor.m {
}
