/*
 * Callback given to the sign-in service; it passes the Status received in n straight on to its
 * waiting k operation.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class j extends d {
   public final k f;

   public j(k operation) {
      this.f = operation;
   }

   public final void n(Status status) throws RemoteException {
      this.f.e(status);
   }
}
