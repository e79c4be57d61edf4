// Compile-only stand-in for a media3 source holder (R8 name K) whose b holds a releasable b, for a branch of a merged
// dispatcher that no job reaches.
package androidx.media3.exoplayer.source;

public class K {
    public void release() {
    }

    public static final class b {
        public K b;
    }
}
