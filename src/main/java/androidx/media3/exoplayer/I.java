/*
 * An n.a event that reports one position discontinuity to a v.c listener, carrying the old
 * position, new position and reason given at construction.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.util.n;
import androidx.media3.common.v;

public final class I implements n.a {
    public final int a;
    public final v.d b;
    public final v.d c;

    public I(v.d oldPosition, v.d newPosition, int reason) {
        this.a = reason;
        this.b = oldPosition;
        this.c = newPosition;
    }

    @Override
    public final void invoke(Object obj) {
        v.d oldPosition = this.b;
        v.d newPosition = this.c;
        v.c listener = (v.c) obj;
        int reason = this.a;
        // Both overloads fire, the reason-only one first, so a listener that implements either
        // form learns of the same change.
        listener.onPositionDiscontinuity(reason);
        listener.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }
}
