// Compile-only stand-in for Firebase's HeartBeatConsumer (R8 name e), for a branch of a merged dispatcher that no job reaches.
package com.google.firebase.heartbeatinfo;

public interface e {
}
