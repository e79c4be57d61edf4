/*
 * Player event that, depending on its tag, tells a listener about the stored state's loading flag
 * or its playback suppression reason.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class z implements ListenerSet.Event {
    public final int a;
    public final m0 b;

    public z(m0 playerState, int id) {
        this.a = id;
        this.b = playerState;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                m0 playerState = this.b;
                ((Player.Listener) obj).onLoadingChanged(playerState.g);
                ((Player.Listener) obj).onIsLoadingChanged(playerState.g);
                return;
            default:
                ((Player.Listener) obj).onPlaybackSuppressionReasonChanged(this.b.n);
                return;
        }
    }
}
