// Compile-only stand-in for Play services' sign-in callbacks stub (R8 name d).
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class d extends android.os.Binder {
    public void r(Status status) throws RemoteException {
    }

    public void n(Status status) throws RemoteException {
    }
}
