/*
 * Hosts the Flutter UI in a fragment activity and registers the wakelock and checkout plugins with
 * its engine.
 */
package com.ralrerel.payu_checkoutpro_flutter_example;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class MainActivity extends FlutterFragmentActivity {
    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine);
    }
}
