// Stand-in for AndroidX's predictive-back helper (R8 name a) that reads a platform BackEvent, compile-only.
package androidx.activity;

import android.window.BackEvent;

public final class a {
    public static final a a = new a();

    public float b(BackEvent event) {
        return event.getProgress();
    }

    public int c(BackEvent event) {
        return event.getSwipeEdge();
    }

    public float d(BackEvent event) {
        return event.getTouchX();
    }

    public float e(BackEvent event) {
        return event.getTouchY();
    }
}
