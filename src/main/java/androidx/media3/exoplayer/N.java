/*
 * An n.a event that passes the skip-silence flag captured at construction to each v.c listener
 * through onSkipSilenceEnabledChanged.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.util.n;
import androidx.media3.common.v;

public final class N implements n.a {
    public final boolean a;

    public N(boolean skipSilenceEnabled) {
        this.a = skipSilenceEnabled;
    }

    @Override
    public final void invoke(Object obj) {
        ((v.c) obj).onSkipSilenceEnabledChanged(this.a);
    }
}
