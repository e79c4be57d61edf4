// Compile-only stand-in for the Flutter plugin class PigeonApiView, for a branch of a merged dispatcher that no job reaches.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public abstract class PigeonApiView {
    public static void d(PigeonApiView api, Object message, BasicMessageChannel.Reply<Object> reply) {
    }

    public static final class Companion {
        public static void f(PigeonApiView api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }
}
