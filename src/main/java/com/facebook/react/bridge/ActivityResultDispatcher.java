/*
 * Receives activity results from the Flutter plugin registry and hands them, along with the weakly
 * held activity, to handleActivityResult, which throws NotImplementedError unless a subclass
 * overrides it.
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Intent;

import io.flutter.plugin.common.PluginRegistry;

import java.lang.ref.WeakReference;

import kotlin.NotImplementedError;

public class ActivityResultDispatcher implements ActivityResultHandler, PluginRegistry.ActivityResultListener {
    public WeakReference<Activity> activityRef;

    @Override // io.flutter.plugin.common.PluginRegistry.ActivityResultListener
    public final boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        WeakReference<Activity> weakReference = this.activityRef;
        // Without an activity reference nothing is forwarded, and the result is always reported as
        // not handled.
        if (weakReference == null) {
            return false;
        }
        // get() returns null once the activity has been collected, and that null is passed on.
        handleActivityResult(weakReference.get(), requestCode, resultCode, intent);
        return false;
    }

    @Override
    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        throw new NotImplementedError("An operation is not implemented: Override");
    }
}
