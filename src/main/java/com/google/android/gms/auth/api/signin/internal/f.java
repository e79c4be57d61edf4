/*
 * Loader for the sign-in activity that keeps a caller-supplied set and a semaphore starting with
 * zero permits, so any acquire blocks until a release.
 */
package com.google.android.gms.auth.api.signin.internal;

import java.util.Set;
import java.util.concurrent.Semaphore;

public final class f extends androidx.loader.content.a {
   public final Semaphore i;
   public final Set j;

   public f(SignInHubActivity activity, Set entries) {
      b = false;
      c_4 = false;
      d_3 = true;
      e_3 = false;
      activity.getApplicationContext();
      this.i = new Semaphore(0);
      this.j = entries;
   }
}
