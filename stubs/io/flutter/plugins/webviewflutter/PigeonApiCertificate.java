// Compile-only stand-in for webview_flutter's PigeonApiCertificate, for a branch of a merged dispatcher that no job reaches.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public abstract class PigeonApiCertificate {

    public static final class Companion {
        public static void a(PigeonApiCertificate api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }
}
