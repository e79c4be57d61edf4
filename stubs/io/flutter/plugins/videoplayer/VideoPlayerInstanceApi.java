// Compile-only stand-in for video_player's VideoPlayerInstanceApi, for a branch of a merged dispatcher that no job reaches.
package io.flutter.plugins.videoplayer;

import io.flutter.plugin.common.BasicMessageChannel;

public abstract class VideoPlayerInstanceApi {
    public static final class Companion {
        public static void e(VideoPlayerInstanceApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        public static void i(VideoPlayerInstanceApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        public static void j(VideoPlayerInstanceApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        public static void a(VideoPlayerInstanceApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }
}
