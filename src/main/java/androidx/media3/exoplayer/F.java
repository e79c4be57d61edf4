/*
 * An n.a event that reports the timeline held in field a of the m0 snapshot, with the stored
 * reason, through each v.c listener's onTimelineChanged.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.util.n;
import androidx.media3.common.v;

public final class F implements n.a {
    public final m0 a;
    public final int b;

    public F(m0 playbackInfo, int reason) {
        this.a = playbackInfo;
        this.b = reason;
    }

    @Override
    public final void invoke(Object obj) {
        ((v.c) obj).onTimelineChanged(this.a.a, this.b);
    }
}
