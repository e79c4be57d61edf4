// Compile-only stand-in for video_player's TextureVideoPlayer (R8 member a).
package io.flutter.plugins.videoplayer.texture;

import android.content.Context;

public class TextureVideoPlayer {
    public static androidx.media3.exoplayer.p a(Context context, io.flutter.plugins.videoplayer.VideoAsset asset) {
        return null;
    }
}
