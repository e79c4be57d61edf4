/*
 * A lifecycle observer that keeps a back-press dispatcher and its activity and passes both, with
 * each owner and event it gets, to ComponentActivity.m.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class j implements LifecycleEventObserver {
   public final ComponentActivity b;
   public final OnBackPressedDispatcher a;

   /**
    * The dispatcher is passed to ComponentActivity.m first and the activity second, the reverse of
    * this constructor's order.
    */
   public j(final ComponentActivity activity, final OnBackPressedDispatcher dispatcher) {
      super();
      this.a = dispatcher;
      this.b = activity;
   }

   @Override
   public final void onStateChanged(final LifecycleOwner owner, final Lifecycle.Event event) {
      ComponentActivity.m(this.a, this.b, owner, event);
   }
}
