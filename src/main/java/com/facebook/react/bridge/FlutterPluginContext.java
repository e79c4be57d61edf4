package com.facebook.react.bridge;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;

public final class FlutterPluginContext extends ActivityContextWrapper {
    public final ActivityPluginBinding pluginBinding;

    /**
     * An activity of the binding that is not a FragmentActivity is kept as null, for
     * ActivityResultRouter to refuse. The binding is kept for ActivityResultRouter.
     */
    public FlutterPluginContext(ActivityPluginBinding activityPluginBinding, MethodChannel channel, com.flutter.stripe.StripeSdkProvider sdkProvider) {
        super(activityPluginBinding.getActivity() instanceof FragmentActivity ? (FragmentActivity) activityPluginBinding.getActivity() : null, channel, sdkProvider);
        this.pluginBinding = activityPluginBinding;
    }
}
