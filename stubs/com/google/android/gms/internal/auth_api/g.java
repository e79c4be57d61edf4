// Compile-only stand-in for Play services' shared random source (R8 name g).
package com.google.android.gms.internal.auth_api;

import java.security.SecureRandom;

public final class g {
    public static final SecureRandom a = new SecureRandom();
}
