/*
 * Fans each activity result out to every registered ActivityResultHandler, passing the plugin's
 * FragmentActivity. Construction fails unless the plugin binding's activity is a
 * FlutterFragmentActivity.
 */
package com.facebook.react.bridge;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.Iterator;

public class ActivityResultRouter implements PluginRegistry.ActivityResultListener {
    public final FlutterPluginContext host;
    public final FragmentActivity activity;

    public final ArrayList<ActivityResultHandler> listeners = new ArrayList();

    public ActivityResultRouter(FlutterPluginContext host) {
        Object activity = host.pluginBinding.getActivity();
        // A non-FragmentActivity is stored as null, which then fails the instanceof check below,
        // so the throw covers both cases.
        this.activity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        this.host = host;

        if (!(this.activity instanceof FlutterFragmentActivity)) {
            throw new IllegalStateException("Ensure that your Main Activity is subclassed by FlutterFragmentActivity"
            );
        }
    }

    @Override // io.flutter.plugin.common.PluginRegistry.ActivityResultListener
    public final boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        Iterator<ActivityResultHandler> it = this.listeners.iterator();
        while (it.hasNext()) {
            // Handlers run in registration order and none can stop the others. With an empty list
            // nothing happens, and false is returned either way.
            it.next().handleActivityResult(this.activity, requestCode, resultCode, intent);
        }
        return false;
    }
}
