/*
 * Standalone clock that keeps a base position and, while flag b is set, advances it by the real
 * time elapsed, scaled by the playback speed.
 */
package androidx.media3.exoplayer;

import android.os.SystemClock;

import androidx.media3.common.u;

public final class y0 implements Y {
    public final androidx.media3.common.util.y a;
    public u e;
    public boolean b;
    public long c;
    public long d;

    public y0(androidx.media3.common.util.y clock) {
        this.a = clock;
        this.e = u.d;
    }

    @Override
    public final u A() {
        return this.e;
    }

    public final void a(long positionUs) {
        // Rebases the clock. If it is running, elapsed time also restarts from now, so later reads
        // count from this position.
        this.c = positionUs;
        if (this.b) {
            this.a.getClass();
            this.d = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final void d(u playbackParameters) {
        if (this.b) {
            // Rebases at the current position first, so time already elapsed is counted at the old
            // speed.
            a(p());
        }
        this.e = playbackParameters;
    }

    @Override
    public final long p() {
        long position = this.c;
        if (this.b) {
            this.a.getClass();
            // Base position plus the elapsed time, scaled unless playing at normal speed.
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.d;
            u parameters = this.e;
            // At speed 1.0 the elapsed time goes through F.L; otherwise it is multiplied by the
            // parameters' c field.
            if (parameters.a_4 == 1.0f) {
                return androidx.media3.common.util.F.L(elapsedRealtime) + position;
            }
            return (elapsedRealtime * parameters.c) + position;
        }
        return position;
    }
}
