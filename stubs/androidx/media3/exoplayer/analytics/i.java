// Stand-in for media3's DefaultAnalyticsCollector (R8 name i), compile-only.
package androidx.media3.exoplayer.analytics;

/**
 * Does nothing: its methods are empty or return null.
 */
public class i {
    public android.util.SparseArray<AnalyticsListener.EventTime> e;
    public androidx.media3.common.util.n f;

    public i(androidx.media3.common.util.d clock) {
    }

    public AnalyticsListener.EventTime G() {
        return null;
    }

    public void L(AnalyticsListener.EventTime eventTime, int eventFlag, androidx.media3.common.util.n.a<?> event) {
    }
}
