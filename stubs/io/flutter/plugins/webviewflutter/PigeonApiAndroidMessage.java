// Stand-in for webview_flutter's PigeonApiAndroidMessage (its companion's message handler a).
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public abstract class PigeonApiAndroidMessage {
    public static final class Companion {
        public static void a(PigeonApiAndroidMessage api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }
}
