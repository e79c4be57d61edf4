// Compile-only stand-in for Firebase's DefaultHeartBeatController (R8 name d), for a branch of a merged dispatcher that no job reaches.
package com.google.firebase.heartbeatinfo;

public class d {
    public d(Object context, String persistenceKey, Object consumers, Object userAgentProvider, java.util.concurrent.Executor executor) {
    }
}
