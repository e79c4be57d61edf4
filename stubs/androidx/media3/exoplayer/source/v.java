// Compile-only stand-in for media3's MergingMediaPeriod-like period (R8 name v): o() its track groups.
package androidx.media3.exoplayer.source;

public class v {
    public T o() {
        return null;
    }
}
