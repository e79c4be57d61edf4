// Stand-in for media3's MediaMetricsListener (R8 name p), compile-only.
package androidx.media3.exoplayer.analytics;

import android.media.metrics.PlaybackSession;

public class p {
    public PlaybackSession d_3;
}
