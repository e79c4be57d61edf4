// Compile-only stand-in for Firebase's DefaultUserAgentPublisher (R8 name b).
package com.google.firebase.platforminfo;

import java.util.Set;

public class b {
    public b(Set libraryVersions, c registrar) {
    }
}
