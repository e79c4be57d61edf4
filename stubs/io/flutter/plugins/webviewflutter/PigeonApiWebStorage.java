// Stand-in for webview_flutter's PigeonApiWebStorage (its companion's message handler b).
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public abstract class PigeonApiWebStorage {
    public static final class Companion {
        public static void b(PigeonApiWebStorage api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }
}
