// Compile-only stand-in for Firebase Messaging's TopicsSubscriber (R8 name K).
package com.google.firebase.messaging;

public class K {
    public com.google.android.gms.tasks.y d(H operation) {
        return null;
    }

    public void f() {
    }
}
