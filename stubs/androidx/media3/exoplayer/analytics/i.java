// Stand-in for media3's DefaultAnalyticsCollector (R8 name i), compile-only.
package androidx.media3.exoplayer.analytics;

public class i {
    public i(androidx.media3.common.util.d clock) {
    }
}
