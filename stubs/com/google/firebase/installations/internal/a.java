// Compile-only stand-in for Firebase's FidListener (R8 name a).
package com.google.firebase.installations.internal;

public interface a {
    void a();
}
