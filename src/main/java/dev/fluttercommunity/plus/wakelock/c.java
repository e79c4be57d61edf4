/*
 * Connects the wakelock channels to the activity. Engine attach registers the channel handlers on
 * the messenger with this plugin, and engine detach passes null to remove them. The activity
 * callbacks fill or clear the holder that ChannelMessageHandler reads on each toggle message.
 */
package dev.fluttercommunity.plus.wakelock;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import unnamed.WakelockPlusApi;

/** The wakelock plugin: serves the WakelockPlusApi channels for the attached activity. */
public final class c implements FlutterPlugin, ActivityAware {
    /**
     * Shared holder read by ChannelMessageHandler. It is null whenever no activity is attached,
     * including during a config change.
     */
    public final b a_4 = new b();

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        WakelockPlusApi.WakelockPlusApiSetup.setUp(WakelockPlusApi.SETUP, binding.getBinaryMessenger(), this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        WakelockPlusApi.WakelockPlusApiSetup.setUp(WakelockPlusApi.SETUP, binding.getBinaryMessenger(), null);
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        a_4.a = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        a_4.a = null;
    }
}
