// Compile-only stand-in for url_launcher's pigeon Messages, for a branch of a merged dispatcher that no job reaches.
package io.flutter.plugins.urllauncher;

import io.flutter.plugin.common.BasicMessageChannel;

public class Messages {
    public interface UrlLauncherApi {
        static void a(UrlLauncherApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        static void b(UrlLauncherApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        static void c(UrlLauncherApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        static void e(UrlLauncherApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }
}
