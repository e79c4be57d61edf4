// Stand-in for media3's Extractor (R8 name m).
package androidx.media3.extractor;

public interface m {
}
