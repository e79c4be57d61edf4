/*
 * Holds a current value with a change listener, plus two handles that the clock builds for the
 * application and playback loopers. Setting a value notifies the listener only when it differs
 * from the previous one.
 */
package androidx.media3.common.util;

import android.os.Looper;

public final class c<T> {

    public final k a;
    public final k b;
    public final a<T> c;
    public T d;
    public int f;
    public T e;

    public interface a<T> {
        void a(T oldValue, T newValue);
    }

    public c(T initialValue, Looper applicationLooper, Looper playbackLooper, y clock, a<T> listener) {
        this.a = clock.a(applicationLooper, null);
        this.b = clock.a(playbackLooper, null);
        this.d = initialValue;
        this.e = initialValue;
        this.c = listener;
    }

    /**
     * Drops the runnable if the application looper's thread is no longer alive; otherwise hands it
     * to handle a.
     */
    public final void a(Runnable runnable) {
        if (!this.a.l().getThread().isAlive()) {
            return;
        } else {
            this.a.d (runnable);
        }
        
    }
    /**
     * Calls equals on the previous value, so a null initial value makes this throw.
     */
    public final void b(T v) {
        final T oldValue = d;
        d = v;
        if (!oldValue.equals(v)) {
            this.c.a (oldValue, v);
        }
    }
}
