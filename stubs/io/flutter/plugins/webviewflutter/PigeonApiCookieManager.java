// Compile-only stand-in for webview_flutter's PigeonApiCookieManager, for a branch of a merged dispatcher that no job reaches.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public abstract class PigeonApiCookieManager {
    public static final class Companion {
        public static void d(PigeonApiCookieManager api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        public static void a(PigeonApiCookieManager api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        public static void e(PigeonApiCookieManager api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }
}
