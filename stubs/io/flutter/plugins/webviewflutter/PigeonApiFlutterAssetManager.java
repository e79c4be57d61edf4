// Compile-only stand-in for the Flutter plugin class PigeonApiFlutterAssetManager, for a branch of a merged dispatcher that no job reaches.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public abstract class PigeonApiFlutterAssetManager {
    public static void c(PigeonApiFlutterAssetManager api, Object message, BasicMessageChannel.Reply<Object> reply) {
    }
}
