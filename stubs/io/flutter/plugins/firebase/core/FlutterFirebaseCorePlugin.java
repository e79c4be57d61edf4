// Stand-in for the firebase_core Flutter plugin, compile-only.
package io.flutter.plugins.firebase.core;

public class FlutterFirebaseCorePlugin {
    public static void i(String name, Boolean enabled, com.google.android.gms.tasks.j taskCompletionSource) {
    }

    public static void j(FlutterFirebaseCorePlugin plugin, com.google.android.gms.tasks.j taskCompletionSource) {
    }
}
