// Stand-in for media3's AnalyticsListener (R8 name b) and its EventTime (a).
package androidx.media3.exoplayer.analytics;

public interface b {
    default void onVideoSizeChanged(androidx.media3.common.G videoSize) {
    }

    default void onPlayerError(androidx.media3.common.PlaybackException error) {
    }

    default void e(androidx.media3.exoplayer.source.u mediaLoadData) {
    }

    final class a {
    }
}
