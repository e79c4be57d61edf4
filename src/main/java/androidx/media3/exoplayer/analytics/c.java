/*
 * Holds two untyped objects whose roles depend on which interface method is called. accept treats
 * them as a dispatcher and a piece of load data; d treats them as a collector and a player, and
 * builds an Events for the listener.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.exoplayer.P;
import androidx.media3.exoplayer.source.C;
import androidx.media3.exoplayer.source.u;

public final class c implements androidx.media3.common.util.n.b, androidx.media3.common.util.h {
    public final Object a;
    public final Object b;

    public c(Object obj, Object obj2) {
        this.a = obj;
        this.b = obj2;
    }

    @Override // androidx.media3.common.util.n.b
    public final void accept(Object obj) {
        // The dispatcher's fields a and b are passed through as the first two arguments of j.
        C.a eventDispatcher = (C.a) this.a;
        ((C) obj).j(eventDispatcher.a, eventDispatcher.b, (u) this.b);
    }

    @Override // androidx.media3.common.util.h
    public final void d(Object obj, androidx.media3.common.j jVar) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        i collector = (i) this.a;
        // Pairs the flags with the collector's field e, which must hold an event time for every
        // flag or the Events constructor throws.
        AnalyticsListener.Events events = new AnalyticsListener.Events(jVar, collector.e);
        analyticsListener.onEvents((P) this.b, events);
    }
}
