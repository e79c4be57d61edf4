/*
 * An n.a event that passes the audio session id captured at construction to each v.c listener
 * through onAudioSessionIdChanged.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.util.n;
import androidx.media3.common.v;

public final class H implements n.a {
    public final int a;

    public H(int audioSessionId) {
        this.a = audioSessionId;
    }

    @Override
    public final void invoke(Object obj) {
        ((v.c) obj).onAudioSessionIdChanged(this.a);
    }
}
