// Compile-only stand-in for a Flutter plugin's pigeon API PigeonApiSslCertificateDName: its handlers, for branches of merged dispatchers that no job reaches.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public abstract class PigeonApiSslCertificateDName {
    public static final class Companion {
        public static void c(PigeonApiSslCertificateDName api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        public static void b(PigeonApiSslCertificateDName api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        public static void d(PigeonApiSslCertificateDName api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }
}
