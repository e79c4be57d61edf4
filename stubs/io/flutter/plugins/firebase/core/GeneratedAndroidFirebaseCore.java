// Stand-in for firebase_core's pigeon GeneratedAndroidFirebaseCore (FirebaseCoreHostApi's message handler d).
package io.flutter.plugins.firebase.core;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * These handlers never call api or reply, unlike pigeon's.
 */
public class GeneratedAndroidFirebaseCore {
    public interface FirebaseAppHostApi {
        static void c(FirebaseAppHostApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }

    public interface FirebaseCoreHostApi {
        static void d(FirebaseCoreHostApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }
}
