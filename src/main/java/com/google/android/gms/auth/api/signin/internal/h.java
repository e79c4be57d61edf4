/*
 * Callback given to the sign-in service; it passes the Status received in r straight on to its
 * waiting i operation.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class h extends d {
   public final i f;

   public h(i operation) {
      this.f = operation;
   }

   public final void r(Status status) throws RemoteException {
      this.f.e(status);
   }
}
