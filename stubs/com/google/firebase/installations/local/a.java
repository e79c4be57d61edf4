// Compile-only stand-in for Firebase's PersistedInstallationEntry (R8 name a): b the FID, c the registration status.
package com.google.firebase.installations.local;

public class a {
    public String b;
    public c.a c;

    public c.a f() {
        return c;
    }
}
