/*
 * A saved-state provider whose saveState returns the bundle built by a static helper chosen by a:
 * ComponentActivity.r for code 0 and a view-model helper for any other code, each given the target
 * b cast to its type.
 */
package androidx.activity;

import android.os.Bundle;

import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel;

public final class h implements androidx.savedstate.d.b {
   public final int a;
   public final Object b;

   public h(final Object target, final int type) {
      super();
      this.a = type;
      this.b = target;
   }

   @Override
   public final Bundle saveState() {
      Object target = this.b;
      switch (this.a) {
         case 0:
            return ComponentActivity.r((ComponentActivity)target);
         default:
            return FinancialConnectionsSheetNativeViewModel.i((FinancialConnectionsSheetNativeViewModel)target);
      }
   }
}
