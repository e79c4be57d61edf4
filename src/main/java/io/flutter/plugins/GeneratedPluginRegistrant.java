package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/** Registers each plugin whose Android side is in this app. */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new dev.fluttercommunity.plus.wakelock.c());
        flutterEngine.getPlugins().add(new com.ralrerel.payu_checkoutpro_flutter.PayuCheckoutproFlutterPlugin());
    }
}
