/*
 * Wraps a Kotlin function as a back-press callback that starts enabled and passes itself to that
 * function on each back press.
 */
package androidx.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class D extends OnBackPressedCallback {
   public final Function1<OnBackPressedCallback, Unit> a;

   public D(Function1 onBackPressed) {
      super(true);
      this.a = onBackPressed;
   }

   @Override  // androidx.activity.OnBackPressedCallback
   public final void handleOnBackPressed() {
      this.a.invoke(this);
   }
}
