// Stand-in for Firebase Messaging's FirebaseMessagingRegistrar (its component factory a).
package com.google.firebase.messaging;

import com.google.firebase.components.t;
import com.google.firebase.components.u;

public class FirebaseMessagingRegistrar {
    public static Object a(t transportFactory, u container) {
        return null;
    }
}
