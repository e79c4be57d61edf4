// Stand-in for Firebase's FirebaseCommonRegistrar (R8-named helper a), compile-only.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    public static String a(String installerPackageName) {
        return installerPackageName;
    }
}
