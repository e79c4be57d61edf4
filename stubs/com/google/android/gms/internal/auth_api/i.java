// Compile-only stand-in for Play services' parcel helper (R8 name i), read for its class initialization.
package com.google.android.gms.internal.auth_api;

public final class i {
    public static int a;
}
