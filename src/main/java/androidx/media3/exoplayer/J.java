/*
 * An n.a event that reports the media item and transition reason captured at construction through
 * each v.c listener's onMediaItemTransition.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.n;
import androidx.media3.common.v;

public final class J implements androidx.media3.common.util.n.a {
    public final n a;
    public final int b;

    public J(n mediaItem, int reason) {
        this.a = mediaItem;
        this.b = reason;
    }

    @Override
    public final void invoke(Object obj) {
        ((v.c) obj).onMediaItemTransition(this.a, this.b);
    }
}
