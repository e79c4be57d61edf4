/*
 * Handles a wakelock toggle message. It reads the plugin's current activity and adds or clears one
 * window flag according to the message's enabled value. It replies with a one-element null list,
 * or with MessageUtils' error list if anything throws.
 */
package unnamed;

import android.app.Activity;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Collections;
import java.util.List;

/** Channel handler whose role depends on kind; kind 0 is the wakelock toggle. */
public final class ChannelMessageHandler implements BasicMessageChannel.MessageHandler {
    public final Object target;
    public final int kind;

    public ChannelMessageHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        dev.fluttercommunity.plus.wakelock.c plugin = (dev.fluttercommunity.plus.wakelock.c) target;
        // The message is a list whose first element is the toggle.
        ToggleMessage toggle = (ToggleMessage) ((List) message).get(0);
        List out;
        try {
            Activity activity = plugin.a_4.a;
            if (activity == null) {
                throw new dev.fluttercommunity.plus.wakelock.a();
            }
            // A null enabled counts as false and clears the flag.
            if (Boolean.TRUE.equals(toggle.enabled)) {
                activity.getWindow().addFlags(128);
            } else {
                activity.getWindow().clearFlags(128);
            }
            out = Collections.singletonList(null);
        } catch (Throwable ex) {
            // Catching every Throwable, including the no-activity exception, turns a failure into
            // an error reply instead of a crash.
            out = MessageUtils.wrapError(ex);
        }
        reply.reply(out);
    }
}
