// Compile-only stand-in for Firebase's FirebaseInstallations (R8 name c) with the members its FID refresh task reads.
package com.google.firebase.installations;

import java.util.HashSet;
import java.util.Set;

/**
 * Methods here do nothing or return their argument, whereas Firebase Installations persists and
 * refreshes real entries.
 */
public class c {
    public static final Object m_2 = new Object();
    public com.google.firebase.e a_4;
    public Store c_4;
    public Checker d_3;
    public final Set k_2 = new HashSet();
    public String j;

    public void b() {
    }

    public com.google.firebase.installations.local.a c(com.google.firebase.installations.local.a entry) throws e {
        return entry;
    }

    public com.google.firebase.installations.local.a f(com.google.firebase.installations.local.a entry) throws e {
        return entry;
    }

    public void g(Exception exception) {
    }

    public void h(com.google.firebase.installations.local.a entry) {
    }

    public static class Store {
        public com.google.firebase.installations.local.a c() {
            return null;
        }

        public void b(com.google.firebase.installations.local.a entry) {
        }
    }

    public static class Checker {
        public boolean a(com.google.firebase.installations.local.a entry) {
            return false;
        }
    }
}
