// Compile-only stand-in for Play services' SignInHubActivity.
package com.google.android.gms.auth.api.signin.internal;

public class SignInHubActivity extends android.app.Activity {
}
