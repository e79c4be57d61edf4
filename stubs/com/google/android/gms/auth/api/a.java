// Compile-only stand-in for Play services' Auth (R8 name a): a the sign-in Api.
package com.google.android.gms.auth.api;

public final class a {
    public static final com.google.android.gms.common.api.a<com.google.android.gms.auth.api.signin.GoogleSignInOptions> a = new com.google.android.gms.common.api.a<>();
}
