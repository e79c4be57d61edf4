/*
 * A Runnable that carries a target and one argument and, when run, applies the action chosen by
 * type code a to both. Each case casts b and c to its own types, so both must match the code they
 * were built with. Cases 1, 4, 6 and 8 do their work inline; the others forward to one method.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.media3.exoplayer.M;
import androidx.media3.exoplayer.P;

import com.cashfree.pg.core.api.channel.CFSubscriptionEventBus;
import com.cashfree.pg.core.hidden.payment.handler.CFPayLaterPaymentHandler;
import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;
import com.payu.base.listeners.BaseTransactionListener;
import com.payu.checkoutpro.layers.RalreRelApiLayer;

import io.flutter.plugins.webviewflutter.JavaScriptChannel;

import kotlin.jvm.functions.Function1;

public final class p implements Runnable {
   public final Object c;
   public final int a;
   public final Object b;

   /**
    * Unlike the other Runnables here, the type code comes first, followed by the target and the
    * argument.
    */
   public p(final int type, final Object target, final Object argument) {
      super();
      this.a = type;
      this.b = target;
      this.c = argument;
   }

   @Override
   public final void run() {
      Object target = this.b;
      switch (this.a) {
         case 0:
            ((ComponentActivity)target).addObserverForBackInvoker((OnBackPressedDispatcher)this.c);
            break;
         case 1:
            androidx.media3.exoplayer.video.x listener = (androidx.media3.exoplayer.video.x)target;
            listener.getClass();
            String tag = androidx.media3.common.util.F.a_4;
            androidx.media3.common.G videoSize = (androidx.media3.common.G)this.c;
            P player = listener.b.this$0;
            // The new video size is stored in b0 before event 25 carrying it is sent through m.e,
            // so b0 already holds it when the event is sent.
            player.b0 = videoSize;
            M event = new M(videoSize, 0);
            player.m.e(25, event);
            break;
         case 2:
            CFSubscriptionEventBus.c((CFSubscriptionEventBus)target, (CFSubscriptionEventBus.CFSubscriptionEvents)this.c);
            break;
         case 3:
            CFPayLaterPaymentHandler.a((CFPayLaterPaymentHandler)target, (PaymentResponse)this.c);
            break;
         case 4:
            com.google.firebase.components.p component = (com.google.firebase.components.p)target;
            com.google.firebase.inject.a provider = (com.google.firebase.inject.a)this.c;
            // Under the component's lock, a provider is queued in a while b is still null. Once b
            // exists, the provider's value is fetched and added to b directly instead.
            synchronized (component) {
               if (component.b == null) {
                  component.a.add(provider);
               } else {
                  component.b.add(provider.get());
               }
            }
            break;
         case 5:
            RalreRelApiLayer.a((Function1)target, (RalreRelApiLayer)this.c);
            break;
         case 6:
            BaseTransactionListener transactionListener = ((com.payu.checkoutpro.models.H)target).j_3;
            // With no listener set, the failure argument is dropped.
            if (transactionListener != null) {
               transactionListener.onPaymentFailure(this.c);
            }
            break;
         case 7:
            ((com.payu.india.Tasks.base.c)target).c(this.c);
            break;
         case 8:
            String response = (String)this.c;
            com.payu.otpassist.viewmodel.OtpAssistViewModel viewModel = (com.payu.otpassist.viewmodel.OtpAssistViewModel)target;
            // statusResponse is set even when no host activity exists.
            viewModel.statusResponse = response;
            // The intent reopens the host activity's own class with the response under the extra
            // "response", and the flag value is applied as given.
            androidx.fragment.app.FragmentActivity hostActivity = viewModel.fragmentManager;
            if (hostActivity != null) {
               Class hostClass = hostActivity.getClass();
               Intent intent = new Intent(hostActivity, hostClass);
               intent.addFlags(603979776);
               intent.putExtra("response", response);
               Activity startingActivity = viewModel.fragmentManager;
               if (startingActivity != null) {
                  startingActivity.startActivity(intent);
               }
            }
            break;
         // Any code outside 0 to 8 passes the string argument to a static channel helper.
         default:
            JavaScriptChannel.a((JavaScriptChannel)target, (String)this.c);
      }

   }
}
