// Compile-only stand-in for Firebase Messaging's TopicOperation (R8 name H).
package com.google.firebase.messaging;

public class H {
    public H(String operation, String topic) {
    }
}
