// Compile-only stand-in for Play services' ISignInService proxy (R8 name r).
package com.google.android.gms.auth.api.signin.internal;

import android.os.IBinder;

public class r extends com.google.android.gms.internal.auth_api.a {
    public r(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
