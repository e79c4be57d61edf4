// Compile-only stand-in for video_player's PlatformVideoViewFactory, for a branch of a merged dispatcher that no job reaches.
package io.flutter.plugins.videoplayer.platformview;

import io.flutter.plugins.videoplayer.VideoPlayer;

public class PlatformVideoViewFactory {
    public interface VideoPlayerProvider {
        VideoPlayer getVideoPlayer(Long id);
    }
}
