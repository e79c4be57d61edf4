// Stand-in for the Flutter embedding's PluginRegistry: its ActivityResultListener, which a plugin registers with its
// ActivityPluginBinding to hear the activity's results.
package io.flutter.plugin.common;

import android.content.Intent;

public interface PluginRegistry {
    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
