// Stand-in for Firebase's FirebaseMessaging, compile-only.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public static F m_2;

    public String a() throws Exception {
        return null;
    }
}
