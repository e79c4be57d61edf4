// Compile-only stand-in for a Flutter plugin's pigeon API AndroidWebkitLibraryPigeonInstanceManagerApi: its handlers, for branches of merged dispatchers that no job reaches.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public abstract class AndroidWebkitLibraryPigeonInstanceManagerApi {
    public static final class Companion {
        public static void a(AndroidWebkitLibraryPigeonInstanceManager api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        public static void b(AndroidWebkitLibraryPigeonInstanceManager api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }
}
