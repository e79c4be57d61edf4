// Compile-only stand-in for media3's CuesWithTiming (R8 name c): b its cues.
package androidx.media3.extractor.text;

public class c {
    public Object b;
}
