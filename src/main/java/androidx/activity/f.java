/*
 * A lifecycle observer that forwards each state change, with its owner and event, to
 * ComponentActivity.p when a is 0. For any other code it sends them to a static helper that takes
 * the target cast to j0.
 */
package androidx.activity;

import androidx.compose.runtime.j0;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.stripe.android.financialconnections.navigation.bottomsheet.BackstackSafeContentKt;

public final class f implements LifecycleEventObserver {
   public final int a;
   public final Object b;

   public f(final Object target, final int type) {
      super();
      this.a = type;
      this.b = target;
   }

   @Override
   public final void onStateChanged(final LifecycleOwner owner, final Lifecycle.Event event) {
      Object target = this.b;
      switch (this.a) {
         case 0:
            ComponentActivity.p((ComponentActivity)target, owner, event);
            break;
         default:
            BackstackSafeContentKt.b((j0)target, owner, event);
      }

   }
}
