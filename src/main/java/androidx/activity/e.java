/*
 * A Runnable that runs one deferred action on a stored target, with the action chosen by the type
 * code a given at construction. Each case casts b to the class it expects, so a target whose class
 * does not match its code fails with ClassCastException when run, not when built.
 */
package androidx.activity;

import androidx.compose.ui.viewinterop.g$o;
import androidx.media3.exoplayer.hls.i;

import com.cashfree.pg.core.api.ui.CashfreeWebCheckoutActivity;
import com.cashfree.pg.core.hidden.CFPaymentService;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.g;
import com.payu.custombrowser.Bank;

import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager;

public final class e implements Runnable {
   public final int a;
   public final Object b;

   /**
    * The type must match the class of the target for the case that will run.
    */
   public e(final Object target, final int type) {
      super();
      this.a = type;
      this.b = target;
   }

   @Override
   public final void run() {
      Object target = this.b;
      switch (this.a) {
         case 0:
            ComponentActivity.o((ComponentActivity)target);
            break;
         case 1:
            ((g$o)target).invoke();
            break;
         case 2:
            ((i.a)target).b();
            break;
         case 3:
            ((androidx.media3.exoplayer.source.G)target).I = true;
            break;
         case 4:
            CashfreeWebCheckoutActivity.D((CashfreeWebCheckoutActivity)target);
            break;
         case 5:
            CFPaymentService.a((CFPaymentService)target);
            break;
         case 6:
            CashfreeNativeCheckoutActivity activity = (CashfreeNativeCheckoutActivity)target;
            // The reload through E runs only while the activity's flag v is false; otherwise this
            // case does nothing.
            if (!activity.v) {
               activity.E(activity.c_4.l());
            }
            break;
         case 7:
            ((CarouselLayoutManager)target).W0();
            break;
         case 8:
            ((com.google.firebase.installations.c)target).b();
            break;
         case 9:
            PayUCheckoutPro.d((g)target);
            break;
         case 10:
            String version = Bank.Version;
            Bank bank = (Bank)target;
            bank.dismissPayULoader();
            break;
         case 11:
            AndroidWebkitLibraryPigeonInstanceManager.a((AndroidWebkitLibraryPigeonInstanceManager)target);
            break;
         default:
            // Any code outside 0 to 11 lands here and treats the target as a view holder, setting
            // the visibility of its loading view and then its content view.
            ui.ViewHolder holder = (ui.ViewHolder)target;
            holder.loadingView.setVisibility(8);
            holder.contentView.setVisibility(0);
      }

   }
}
