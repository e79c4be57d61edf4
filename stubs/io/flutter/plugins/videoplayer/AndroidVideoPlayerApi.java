// Compile-only stand-in for the Flutter plugin class AndroidVideoPlayerApi, for a branch of a merged dispatcher that no job reaches.
package io.flutter.plugins.videoplayer;

import io.flutter.plugin.common.BasicMessageChannel;

public abstract class AndroidVideoPlayerApi {
    public static final class Companion {
        public static void e(AndroidVideoPlayerApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }

    public static void d(AndroidVideoPlayerApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
    }
}
