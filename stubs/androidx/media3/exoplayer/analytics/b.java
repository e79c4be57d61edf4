// Stand-in for media3's AnalyticsListener (R8 name b) and its EventTime (a).
package androidx.media3.exoplayer.analytics;

public interface b {
    default void onVideoSizeChanged(androidx.media3.common.G videoSize) {
    }

    final class a {
    }
}
