/*
 * An n.a event that reports the width and height captured at construction, in that order, to each
 * v.c listener through onSurfaceSizeChanged.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.util.n;
import androidx.media3.common.v;

public final class D implements n.a {
    public final int a;
    public final int b;

    public D(int width, int height) {
        this.a = width;
        this.b = height;
    }

    @Override
    public final void invoke(Object obj) {
        ((v.c) obj).onSurfaceSizeChanged(this.a, this.b);
    }
}
