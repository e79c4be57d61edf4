// Compile-only stand-in for Firebase's PersistedInstallation (R8 name c) and its RegistrationStatus (a).
package com.google.firebase.installations.local;

public class c {
    public enum a {
        ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR
    }
}
