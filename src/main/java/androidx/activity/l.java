/*
 * A Runnable that delivers a stored activity result for a request code through the registry. It
 * maps the code to a key and does nothing if no key is found. With no registered callback it drops
 * the key from g and parks the value in f_3; with a callback it delivers only while the key is
 * still pending in d.
 */
package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;

public final class l implements Runnable {
   public final androidx.activity.result.contract.a.a_2 c;
   public final int b;
   public final ComponentActivity$g a;

   public l(final ComponentActivity$g registry, final int requestCode, final androidx.activity.result.contract.a.a_2 result) {
      super();
      this.a = registry;
      this.b = requestCode;
      this.c = result;
   }

   @Override
   public final void run() {
      androidx.activity.result.contract.a.a_2 result = this.c;
      ActivityResultRegistry registry = this.a;
      String key = (String)registry.a_4.get(this.b);
      if (key != null) {
         ActivityResultRegistry.a holder = (ActivityResultRegistry.a)registry.e.get(key);
         androidx.activity.result.ActivityResultCallback callback;
         if (holder != null) {
            callback = holder.a;
         } else {
            callback = null;
         }

         Object value = result.a;
         if (callback == null) {
            registry.g.remove(key);
            registry.f_3.put(key, value);
         } else {
            androidx.activity.result.ActivityResultCallback resultCallback = holder.a;
            // Removing the key from d before delivery means a second run for the same key does not
            // call the callback again.
            if (registry.d.remove(key)) {
               resultCallback.onActivityResult(value);
            }

         }
      }
   }
}
