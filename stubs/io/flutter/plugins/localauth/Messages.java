// Stand-in for local_auth's pigeon Messages (LocalAuthApi's message handler c).
package io.flutter.plugins.localauth;

import io.flutter.plugin.common.BasicMessageChannel;

public class Messages {
    public interface LocalAuthApi {
        static void c(LocalAuthApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }
}
