/*
 * An n.a event that reports the repeat mode captured at construction to each v.c listener through
 * onRepeatModeChanged.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.util.n;
import androidx.media3.common.v;

public final class E implements n.a {
    public final int a;

    public E(int repeatMode) {
        this.a = repeatMode;
    }

    @Override
    public final void invoke(Object obj) {
        ((v.c) obj).onRepeatModeChanged(this.a);
    }
}
