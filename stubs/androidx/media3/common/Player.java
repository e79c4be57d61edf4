// Compile-only stand-in for media3's Player, for a branch of a merged dispatcher that no job reaches.
package androidx.media3.common;

public interface Player {
    interface Listener {
        default void onMediaMetadataChanged(MediaMetadata metadata) {
        }

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        default void onLoadingChanged(boolean isLoading) {
        }

        default void onIsLoadingChanged(boolean isLoading) {
        }

        default void onPlaybackSuppressionReasonChanged(int reason) {
        }

        default void onTracksChanged(Object tracks) {
        }
    }
}
