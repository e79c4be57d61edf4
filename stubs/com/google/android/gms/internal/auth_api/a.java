// Compile-only stand-in for Play services' binder proxy base (R8 name a): g its interface token, u transacts.
package com.google.android.gms.internal.auth_api;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class a implements IInterface {
    public final String g;

    public a(IBinder remote, String descriptor) {
        this.g = descriptor;
    }

    public void u(Parcel data, int code) {
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
