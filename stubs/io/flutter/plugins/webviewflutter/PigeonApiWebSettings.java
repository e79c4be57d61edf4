// Stand-in for webview_flutter's PigeonApiWebSettings (its companion's message handlers), compile-only.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Every handler here is empty, so none calls api or sends a reply, unlike pigeon's generated ones.
 */
public abstract class PigeonApiWebSettings {
    public static void l(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply<Object> reply) {
    }

    public static final class Companion {
        public static void q(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        public static void a(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        public static void k(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        public static void g(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        public static void i(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        public static void e(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }
}
