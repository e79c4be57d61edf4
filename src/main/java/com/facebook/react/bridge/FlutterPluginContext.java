package com.facebook.react.bridge;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;

public final class FlutterPluginContext extends ActivityContextWrapper {
    public final ActivityPluginBinding pluginBinding;

    /**
     * The binding's activity must be a FragmentActivity, or this cast throws. The binding is kept
     * for ActivityResultRouter.
     */
    public FlutterPluginContext(ActivityPluginBinding activityPluginBinding, MethodChannel channel, com.flutter.stripe.StripeSdkProvider sdkProvider) {
        super((FragmentActivity) activityPluginBinding.getActivity(), channel, sdkProvider);
        this.pluginBinding = activityPluginBinding;
    }
}
