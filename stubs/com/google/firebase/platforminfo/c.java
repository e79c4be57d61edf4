// Compile-only stand-in for Firebase's GlobalLibraryVersionRegistrar (R8 name c): b the shared instance.
package com.google.firebase.platforminfo;

public class c {
    public static c b;
}
