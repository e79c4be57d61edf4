// Compile-only stand-in for Play services' GmsClient (R8 name g).
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.C;

public abstract class g implements com.google.android.gms.common.api.a.b {
    public g(Context context, Looper looper, int serviceId, d clientSettings, C connectionCallbacks, C connectionFailedListener) {
    }

    public abstract int k();

    public abstract IInterface q(IBinder binder);

    public abstract String v();

    public abstract String w();

    /**
     * Always null here; the library returns the connected service interface.
     */
    public IInterface u() {
        return null;
    }
}
