// Compile-only stand-in for video_player's VideoPlayer, for a branch of a merged dispatcher that no job reaches.
package io.flutter.plugins.videoplayer;

public class VideoPlayer {
    public interface ExoPlayerProvider {
        androidx.media3.exoplayer.p get();
    }
}
