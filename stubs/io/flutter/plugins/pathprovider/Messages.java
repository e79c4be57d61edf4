// Compile-only stand-in for path_provider's pigeon Messages, for a branch of a merged dispatcher that no job reaches.
package io.flutter.plugins.pathprovider;

import io.flutter.plugin.common.BasicMessageChannel;

public class Messages {
    public interface PathProviderApi {
        static void e(PathProviderApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }

        static void b(PathProviderApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }
}
