// Stand-in for webview_flutter's PigeonApiSslErrorHandler (its companion's message handler a).
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public abstract class PigeonApiSslErrorHandler {
    public static final class Companion {
        public static void a(PigeonApiSslErrorHandler api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }
}
