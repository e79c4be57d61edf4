/*
 * Clears stored sign-in data through the n singleton and walks the registered client set while
 * holding its lock. If the shared manager e.s exists, it then increments that manager's counter
 * and posts message 10 ahead of all queued messages on its handler. The field a holds the log tag
 * for this sign-in code.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Handler;

import java.util.Iterator;
import java.util.Set;

public final class m {
   public static final com.google.android.gms.common.logging.a a = new com.google.android.gms.common.logging.a("GoogleSignInCommon");

   public static void a(Context context) {
      n.m(context).n();
      Set clients = com.google.android.gms.common.api.d.a;
      synchronized(clients) {
         Iterator iterator = clients.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               break;
            }

            com.google.android.gms.common.api.d client = (com.google.android.gms.common.api.d)iterator.next();
            client.getClass();
            throw new UnsupportedOperationException();
         }
      }

      synchronized(com.google.android.gms.common.api.internal.e.r) {
         com.google.android.gms.common.api.internal.e manager = com.google.android.gms.common.api.internal.e.s;
         if (manager != null) {
            manager.i_2.incrementAndGet();
            Handler handler = manager.n_2;
            handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
         }
      }
   }
}
