// Compile-only stand-in for a Flutter plugin's pigeon API PigeonApiWebViewClient: its handlers, for branches of merged dispatchers that no job reaches.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public abstract class PigeonApiWebViewClient {
    public static final class Companion {
        public static void b(PigeonApiWebViewClient api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        public static void a(PigeonApiWebViewClient api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }
}
