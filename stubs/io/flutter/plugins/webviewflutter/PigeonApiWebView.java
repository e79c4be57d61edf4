// Stand-in for webview_flutter's PigeonApiWebView (its companion's message handler u).
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public abstract class PigeonApiWebView {
    public static final class Companion {
        public static void w(PigeonApiWebView api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        public static void h(PigeonApiWebView api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        public static void u(PigeonApiWebView api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }
}
