/*
 * An n.a event that hands the volume captured at construction to each v.c listener through
 * onVolumeChanged.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.util.n;
import androidx.media3.common.v;

public final class C implements n.a {
    public final float a;

    public C(float volume) {
        this.a = volume;
    }

    @Override
    public final void invoke(Object obj) {
        ((v.c) obj).onVolumeChanged(this.a);
    }
}
