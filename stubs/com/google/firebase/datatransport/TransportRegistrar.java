// Compile-only stand-in for Firebase's TransportRegistrar (R8 member b).
package com.google.firebase.datatransport;

public class TransportRegistrar {
    public static Object b(com.google.firebase.components.u container) {
        return null;
    }
}
