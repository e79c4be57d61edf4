// Compile-only stand-in for media3's TS user-data reader (R8 name G): b its outputs.
package androidx.media3.extractor.ts;

public class G {
    public androidx.media3.extractor.H[] b;
}
