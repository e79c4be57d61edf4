// Stand-in for Firebase's FirebaseInstallationsRegistrar (R8-named factory a), compile-only.
package com.google.firebase.installations;

public final class FirebaseInstallationsRegistrar {
    public static Object a(com.google.firebase.components.u container) {
        return null;
    }
}
