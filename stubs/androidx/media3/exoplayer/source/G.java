// Stand-in for media3's ProgressiveMediaPeriod (R8 name G), compile-only.
package androidx.media3.exoplayer.source;

public class G {
    public boolean I;
    public boolean O;
    public M.a r_2;
    public void D(androidx.media3.extractor.C seekMap) {
    }
}
