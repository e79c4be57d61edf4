// Compile-only stand-in for Firebase's UserAgentPublisher (R8 name g), for a branch of a merged dispatcher that no job reaches.
package com.google.firebase.platforminfo;

public interface g {
}
