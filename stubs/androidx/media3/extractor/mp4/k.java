// Stand-in for a media3 MP4 class (R8 name k), compile-only.
package androidx.media3.extractor.mp4;

public class k {
}
