// Stand-in for webview_flutter's PigeonApiDownloadListener (its companion's message handler a).
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public abstract class PigeonApiDownloadListener {
    public static final class Companion {
        public static void a(PigeonApiDownloadListener api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }
}
