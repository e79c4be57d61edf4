// Compile-only stand-in for a Flutter plugin's pigeon API PigeonApiHttpAuthHandler: its handlers, for branches of merged dispatchers that no job reaches.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public abstract class PigeonApiHttpAuthHandler {
    public static final class Companion {
        public static void c(PigeonApiHttpAuthHandler api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        public static void b(PigeonApiHttpAuthHandler api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        public static void a(PigeonApiHttpAuthHandler api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }
}
