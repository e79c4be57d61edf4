/*
 * An n.a event that fires one of two v.c listener callbacks, chosen by selector a, using values
 * from the m0 snapshot b.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.util.n;
import androidx.media3.common.v;

public final class A implements n.a {
    public final int a;
    public final m0 b;

    public A(m0 playbackInfo, int i) {
        this.a = i;
        this.b = playbackInfo;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.a;
        v.c listener = (v.c) obj;
        // Selector 0 passes fields l and e to onPlayerStateChanged; any other value reports b.m()
        // through onIsPlayingChanged.
        switch (i) {
            case 0:
                listener.onPlayerStateChanged(this.b.l, this.b.e);
                return;
            default:
                listener.onIsPlayingChanged(this.b.m());
                return;
        }
    }
}
