// Stand-in for media3's Player (R8 name v), its Listener (c), PositionInfo (d) and Events (b).
package androidx.media3.common;

/**
 * Declares player callbacks, all but onPlayerError with empty default bodies.
 */
public interface v {
    interface c {
        /**
         * This method has no default body here, unlike media3, where it is a default method, so
         * every listener must override it.
         */
        void onPlayerError(androidx.media3.exoplayer.o error);

        default void onEvents(v player, b events) {
        }

        default void onRenderedFirstFrame() {
        }

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onPlaybackParametersChanged(u playbackParameters) {
        }

        default void onVolumeChanged(float volume) {
        }

        default void onSurfaceSizeChanged(int width, int height) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }

        default void onTimelineChanged(x timeline, int reason) {
        }

        default void onAudioSessionIdChanged(int audioSessionId) {
        }

        default void onPositionDiscontinuity(int reason) {
        }

        default void onPositionDiscontinuity(d oldPosition, d newPosition, int reason) {
        }

        default void onMediaItemTransition(n mediaItem, int reason) {
        }

        default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        }

        default void onAvailableCommandsChanged(Object availableCommands) {
        }

        default void onVideoSizeChanged(G videoSize) {
        }
    }

    final class d {
    }

    final class b {
        public b(j flags) {
        }
    }
}
