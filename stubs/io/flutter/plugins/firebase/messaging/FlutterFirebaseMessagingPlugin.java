// Compile-only stand-in for the firebase_messaging plugin (R8 member h).
package io.flutter.plugins.firebase.messaging;

public class FlutterFirebaseMessagingPlugin {
    public static void h(com.google.android.gms.tasks.j taskCompletionSource) {
    }
}
