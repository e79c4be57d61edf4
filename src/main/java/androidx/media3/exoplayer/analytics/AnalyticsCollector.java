/*
 * Declares one collector interface that adds its own callback methods to several other listener
 * interfaces, so a single implementation can be passed wherever any of those interfaces is
 * expected. The callbacks here carry timings as longs, names as strings, counter objects, formats
 * with evaluations, exceptions, and a player with its looper. No method has a body or default, so
 * an implementation must supply every one, including release.
 */
package androidx.media3.exoplayer.analytics;

import android.os.Looper;

import androidx.media3.common.v;
import androidx.media3.exoplayer.P;
import androidx.media3.exoplayer.source.C;
import androidx.media3.exoplayer.source.w;

import com.google.common.collect.S;

public interface AnalyticsCollector extends v.c, C, androidx.media3.exoplayer.upstream.c.a, androidx.media3.exoplayer.drm.d {
    /**
     * B and F share the parameter list (long, long, String), so swapping a call between them still
     * compiles; callers must pick the method by name.
     */
    void B(long first, long second, String name);

    void C(int count, long first, long second);

    void E(androidx.media3.exoplayer.h counters);

    void F(long first, long second, String name);

    /**
     * a, E, p and q all take the same counters type, so the compiler cannot catch a mix-up between
     * them either.
     */
    void a(androidx.media3.exoplayer.h counters);

    void b(p value);

    void c(String name);

    void d(int count, long timeMs);

    void e(androidx.media3.exoplayer.audio.n audioInfo);

    void f(P player, Looper looper);

    void k();

    void l(String name);

    void m(int first, int second, boolean flag);

    void n(androidx.media3.exoplayer.audio.n audioInfo);

    void o(int count, long timeMs);

    void p(androidx.media3.exoplayer.h counters);

    void q(androidx.media3.exoplayer.h counters);

    void r(Object output, long timeMs);

    void release();

    void s(S list, w.b mediaPeriodId);

    void t(androidx.media3.common.k format, androidx.media3.exoplayer.i evaluation);

    void u(Exception exc);

    void v(long timeMs);

    void x(androidx.media3.common.k format, androidx.media3.exoplayer.i evaluation);

    void y(Exception exc);

    void z(Exception exc);
}
