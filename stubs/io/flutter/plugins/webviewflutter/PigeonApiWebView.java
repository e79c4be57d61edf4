// Stand-in for webview_flutter's PigeonApiWebView (its companion's message handlers), compile-only.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * All five handlers are empty: none calls api or replies, unlike pigeon's.
 */
public abstract class PigeonApiWebView {
    public static final class Companion {
        public static void v(PigeonApiWebView api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        public static void q(PigeonApiWebView api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        public static void w(PigeonApiWebView api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        public static void h(PigeonApiWebView api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        public static void u(PigeonApiWebView api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }
}
