/*
 * Stores an event time, an int and a long, and passes them to the listener callback c when
 * invoked.
 */
package androidx.media3.exoplayer.analytics;

public final class h implements androidx.media3.common.util.n.a {
    public final AnalyticsListener.EventTime a;
    public final int b;
    public final long c;

    /**
     * The second long j2 is discarded; only j is kept.
     */
    public h(AnalyticsListener.EventTime eventTime, int i, long j, long j2) {
        this.a = eventTime;
        this.b = i;
        this.c = j;
    }

    @Override // androidx.media3.common.util.n.a
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        AnalyticsListener.EventTime eventTime = this.a;
        // The event time is stored first but passed last, matching the order the callback
        // declares.
        analyticsListener.c(this.b, this.c, eventTime);
    }
}
