/*
 * Sign-in service request that sends transaction 102 carrying an h callback and the client's
 * options, and completes when that callback forwards a Status.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.G;

public final class i extends l {
   public i(G apiClient) {
      super(apiClient);
   }

   /**
    * The Status passed in is returned as the result object itself.
    */
   public final com.google.android.gms.common.api.h b(Status status) {
      return status;
   }

   public final void h(com.google.android.gms.common.api.a.b clientBase) throws RemoteException {
      g client = (g)clientBase;
      com.google.android.gms.internal.auth_api.a service = (r)client.u();
      h callback = new h(this);
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(service.g);
      int ignored = com.google.android.gms.internal.auth_api.i.a;
      data.writeStrongBinder(callback);
      Parcelable options = client.A;
      // The leading 1 or 0 marks whether an options parcel follows, so the receiving side knows
      // whether to read one.
      if (options == null) {
         data.writeInt(0);
      } else {
         data.writeInt(1);
         options.writeToParcel(data, 0);
      }
      service.u(data, 102);
   }
}
