/*
 * An n.a event that fires one of two v.c listener callbacks, chosen by selector a, with values
 * read from the m0 snapshot b.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.util.n;
import androidx.media3.common.v;

public final class B implements n.a {
    public final int a;
    public final m0 b;

    public B(m0 playbackInfo, int i) {
        this.a = i;
        this.b = playbackInfo;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.a;
        v.c listener = (v.c) obj;
        // Selector 0 reports field e as the playback state; any other value reports field o as the
        // playback parameters.
        switch (i) {
            case 0:
                listener.onPlaybackStateChanged(this.b.e);
                return;
            default:
                listener.onPlaybackParametersChanged(this.b.o);
                return;
        }
    }
}
