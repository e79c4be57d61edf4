// Stand-in for media3's ExtractorsFactory (R8 name q).
package androidx.media3.extractor;

public interface q {
    m[] c();
}
