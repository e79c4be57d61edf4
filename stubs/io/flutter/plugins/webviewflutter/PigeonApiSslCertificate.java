// Compile-only stand-in for the Flutter plugin class PigeonApiSslCertificate, for a branch of a merged dispatcher that no job reaches.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public abstract class PigeonApiSslCertificate {
    public static void e(PigeonApiSslCertificate api, Object message, BasicMessageChannel.Reply<Object> reply) {
    }

    public static final class Companion {
        public static void c(PigeonApiSslCertificate api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }
}
