// Compile-only stand-in for media3's SubtitleParser (R8 name n) and its Factory (a), whose a is the unsupported factory,
// for a branch of a merged dispatcher that no job reaches.
package androidx.media3.extractor.text;

public interface n {
    interface a {
        a a = new a() {
        };
    }
}
