// Stand-in for media3's Extractor (R8 name m).
package androidx.media3.extractor;

public interface m {
    /** The extractor that does the work (R8 name c), this one unless it wraps another. */
    default m c() {
        return this;
    }
}
