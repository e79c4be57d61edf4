// Compile-only stand-in for Firebase's FirebaseApp (R8 name e), for a branch of a merged dispatcher that no job reaches.
package com.google.firebase;

public class e {
    public android.content.Context a_4;

    public void a() {
    }
    public String f() {
        return null;
    }
}
