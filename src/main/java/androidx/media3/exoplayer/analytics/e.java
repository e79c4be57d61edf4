/*
 * Stores a discontinuity reason and, when run against a listener, reports that reason to its
 * onPositionDiscontinuity callback.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.v;

public final class e implements androidx.media3.common.util.n.a {
    public final int a;

    /**
     * Only the reason is kept; the event time and both positions are dropped, so the listener
     * never sees them.
     */
    public e(AnalyticsListener.EventTime eventTime, int reason, v.d oldPosition, v.d newPosition) {
        this.a = reason;
    }

    @Override // androidx.media3.common.util.n.a
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        analyticsListener.getClass();
        analyticsListener.onPositionDiscontinuity(this.a);
    }
}
