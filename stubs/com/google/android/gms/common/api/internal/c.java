// Compile-only stand-in for Play services' ApiMethodImpl (R8 name c): e sets the result, b the failure result, h runs the call.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class c {
    public c(G apiClient) {
    }

    public final void e(com.google.android.gms.common.api.h result) {
    }

    public abstract com.google.android.gms.common.api.h b(Status status);

    public abstract void h(com.google.android.gms.common.api.a.b client) throws RemoteException;
}
