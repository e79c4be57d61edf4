package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public interface WakelockPlusApi {
    public static final WakelockPlusApiSetup SETUP = WakelockPlusApiSetup.INSTANCE;

    public static final class WakelockPlusApiSetup {
        public static final WakelockPlusApiSetup INSTANCE;
        public static final kotlin.Lazy codec;

        static {
            WakelockPlusApiSetup obj = new WakelockPlusApiSetup();
            INSTANCE = obj;
            LazyValueFactory factory = new LazyValueFactory(0);
            // The codec is built lazily through the factory and fetched by both channels via
            // getValue.
            codec = kotlin.LazyKt.lazy(factory);
        }

        public static void setUp(WakelockPlusApiSetup api, BinaryMessenger binaryMessenger,
                                 dev.fluttercommunity.plus.wakelock.c apiProvider) {
            api.getClass();
            // With an empty suffix, the channel names are used exactly as written.
            String prefix = "";
            if (0 > 0) {
                prefix = ".".concat("");
            }
            String str = prefix;
            BasicMessageChannel basicMessageChannel = new BasicMessageChannel(binaryMessenger,
                    MultiModeAdapter.concatStrings("dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.toggle", str),
                    (MessageCodec) codec.getValue());
            // A null apiProvider clears the handlers on both channels, so they are unregistered
            // rather than left stale.
            if (apiProvider != null) {
                basicMessageChannel.setMessageHandler(new ChannelMessageHandler(apiProvider, 0));
            } else {
                basicMessageChannel.setMessageHandler((BasicMessageChannel.MessageHandler) null);
            }
            BasicMessageChannel basicMessageChannel_3 = new BasicMessageChannel(binaryMessenger,
                    MultiModeAdapter.concatStrings("dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.isEnabled", str),
                    (MessageCodec) codec.getValue());
            if (apiProvider != null) {
                // isEnabled is served by DispatchHandler kind 0, which reads the keep-screen-on
                // flag.
                basicMessageChannel_3.setMessageHandler(new DispatchHandler(apiProvider, 0));
            } else {
                basicMessageChannel_3.setMessageHandler((BasicMessageChannel.MessageHandler) null);
            }
        }
    }
}
