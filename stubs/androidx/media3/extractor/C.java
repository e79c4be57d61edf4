// Stand-in for media3's SeekMap (R8 name C), compile-only.
package androidx.media3.extractor;

public interface C {
}
