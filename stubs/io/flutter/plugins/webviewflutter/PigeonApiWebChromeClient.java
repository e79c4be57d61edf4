// Compile-only stand-in for the Flutter plugin class PigeonApiWebChromeClient, for a branch of a merged dispatcher that no job reaches.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public abstract class PigeonApiWebChromeClient {
    public static void c(PigeonApiWebChromeClient api, Object message, BasicMessageChannel.Reply<Object> reply) {
    }

    public static final class Companion {
        public static void e(PigeonApiWebChromeClient api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }
}
