// Compile-only stand-in for Firebase's FirebaseInstallationsException (R8 name e) and its Status (a).
package com.google.firebase.installations;

public class e extends Exception {
    public enum a {
        BAD_CONFIG
    }
}
