/*
 * A Runnable that runs one deferred action on a stored target, chosen by the type code a_4. The
 * cases range from running a pending runnable once, through recreating an activity by an
 * API-dependent path and emptying database tables, to injecting a value into a web view as a
 * JavaScript call. Cases 6 and 8 catch and log exceptions, and case 2 swallows any throwable from
 * its relaunch path.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.webkit.WebView;

import androidx.appcompat.widget.o0;
import androidx.media3.exoplayer.P;
import androidx.media3.exoplayer.audio.A;
import androidx.profileinstaller.g;

import com.cashfree.pg.core.api.ui.CashfreeWebCheckoutActivity;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.custombrowser.Bank;
import com.payu.otpassist.javascriptinterface.PayUOtpAssistWebInterface;
import com.payu.ui.model.utils.ViewUtils$applyLoopingAnimatedVectorDrawable$2;
import com.payu.ui.viewmodel.z0;

import java.lang.reflect.Method;

public final class k implements Runnable {
   public final int a_4;
   public final Object b;

   public k(final Object target, final int type) {
      super();
      this.a_4 = type;
      this.b = target;
   }

   @Override
   public final void run() {
      Object target = this.b;
      switch (this.a_4) {
         case 0:
            ComponentActivity.f holder = (ComponentActivity.f)target;
            Runnable pending = holder.b;
            // The pending runnable is cleared only after it runs, so it does not run again on a
            // later post; if it throws, b stays set.
            if (pending != null) {
               pending.run();
               holder.b = null;
            }
            break;
         case 1:
            ((o0)target).c(false);
            break;
         case 2:
            Activity activity = (Activity)target;
            // A finishing activity is left alone. From API 28 a plain recreate() is used, while
            // older levels first try the reflective relaunch path.
            if (!activity.isFinishing()) {
               int sdkInt = Build.VERSION.SDK_INT;
               if (sdkInt >= 28) {
                  Class<?> threadClass = androidx.core.app.f.a;
                  activity.recreate();
               } else {
                  Class<?> threadClass = androidx.core.app.f.a;
                  // On API 26 and 27 the relaunch needs the reflective method f_3, so a null f_3
                  // there skips straight to the final recreate().
                  boolean isApi26Or27 = sdkInt == 26 || sdkInt == 27;
                  Method threadMethod = androidx.core.app.f.f_3;
                  // Relaunch through the activity thread when its members are reachable; any failure falls back to recreate()
                  if ((!isApi26Or27 || threadMethod != null)
                        && (androidx.core.app.f.e != null || androidx.core.app.f.d != null)) {
                     try {
                        // The token c and the thread b are read reflectively from the activity; if
                        // either is null, control falls through to the final recreate().
                        Object token = androidx.core.app.f.c.get(activity);
                        if (token != null) {
                           Object activityThread = androidx.core.app.f.b.get(activity);
                           if (activityThread != null) {
                              Application application = activity.getApplication();
                              androidx.core.app.f.a callbacks = new androidx.core.app.f.a(activity);
                              // The callbacks are registered before the relaunch, and the d task
                              // built from the same application and callbacks is posted in
                              // finally, so it is queued even if the relaunch throws.
                              application.registerActivityLifecycleCallbacks(callbacks);
                              Handler handler = androidx.core.app.f.g;
                              handler.post(new androidx.core.app.c(callbacks, token));
                              try {
                                 if (isApi26Or27) {
                                    // On API 26 and 27 the thread method is invoked with the token
                                    // and fixed null and false arguments; on other pre-28 levels
                                    // recreate() runs inside the same registration.
                                    threadMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                 } else {
                                    activity.recreate();
                                 }
                              } finally {
                                 handler.post(new androidx.core.app.d(application, callbacks));
                              }
                              // This break skips the fallback recreate() once the relaunch path
                              // has run. An exception instead lands in the catch and falls through
                              // to the fallback.
                              break;
                           }
                        }
                     } catch (Throwable ignored) {
                     }
                  }
                  activity.recreate();
               }
            }
            break;
         case 3:
            androidx.media3.exoplayer.c.a listener = (androidx.media3.exoplayer.c.a)target;
            // The C(3, false) call is made only while the owner's flag d is set.
            if (listener.this$0.d) {
               ((P.a)listener.a).this$0.C(3, false);
            }
            break;
         case 4:
            A audio = (A)target;
            // Once j0 reaches 300000, the flag P0 is raised and j0restarts from 0; with j0 at
            // 299999 this case changes nothing.
            if (audio.j0 >= 300000L) {
               audio.s.this$0.P0 = true;
               audio.j0 = 0L;
            }
            break;
         case 5:
            g runner = new g();
            androidx.profileinstaller.h.c callback = androidx.profileinstaller.h.a;
            androidx.profileinstaller.h.b((Context)target, runner, callback, false);
            break;
         case 6:
            com.cashfree.pg.cf_analytics.AnalyticsStore analytics = (com.cashfree.pg.cf_analytics.AnalyticsStore)target;

            try {
               // Passing a null selection makes SQLite delete every row, so all three tables are
               // emptied. A failure at any step is logged, and the later deletes and the close are
               // left undone.
               SQLiteDatabase database = analytics.database.getWritableDatabase();
               database.delete("PAYMENT_EVENT", (String)null, (String[])null);
               database.delete("USER_EVENT", (String)null, (String[])null);
               database.delete("USER_EXCEPTION", (String)null, (String[])null);
               database.close();
            } catch (Exception error) {
               com.cashfree.pg.base.logger.AppLogger logger = com.cashfree.pg.base.logger.AppLogger.getInstance();
               StringBuilder message = new StringBuilder("Handled Gracefully, message: ");
               unnamed.ViewHelper.logErrorToCashfree(error, message, logger, "CFAnalyticsDatabase");
            }
            break;
         case 7:
            CashfreeWebCheckoutActivity.H((CashfreeWebCheckoutActivity)target);
            break;
         case 8:
            String version = Bank.Version;
            Bank bank = (Bank)target;

            try {
               bank.c0.getClass();
               com.payu.custombrowser.util.a.B(bank.u_2.getApplicationContext(), bank.S);
               bank.c0.getClass();
               Context context = bank.u_2.getApplicationContext();
               // The script is loaded only when B returns a non-empty string; for a value abc and
               // a function name f, the loaded URL is javascript:f("abc").
               if (!com.payu.custombrowser.util.a.B(context, bank.S).equals("")) {
                  WebView webView = bank.J;
                  // The function name is looked up in y under the key given by the resource string
                  // cb_populate_user_id.
                  String functionName = bank.y.getString(bank.getString(com.payu.custombrowser.w.cb_populate_user_id));
                  bank.c0.getClass();
                  Context scriptContext = bank.u_2.getApplicationContext();
                  StringBuilder script = new StringBuilder("javascript:");
                  script.append(functionName);
                  script.append("(\"");
                  script.append(com.payu.custombrowser.util.a.B(scriptContext, bank.S));
                  script.append("\")");
                  webView.loadUrl(script.toString());
               }
            } catch (Exception error) {
               // Exceptions without a message are dropped without being logged.
               if (error.getMessage() != null) {
                  StringBuilder message = new StringBuilder("getUserId_");
                  unnamed.HelperDispatcher.logErrorAnalytics(error, message, bank, "cb_exception");
               }
            }
            break;
         case 9:
            PayUOtpAssistWebInterface webInterface = (PayUOtpAssistWebInterface)target;
            // webInterface.a() runs only when f is set and that activity is neither finishing nor
            // destroyed.
            if (webInterface.f != null) {
               Activity hostActivity = webInterface.f;
               boolean closing;
               if (hostActivity != null) {
                  closing = hostActivity.isFinishing();
               } else {
                  closing = false;
               }

               if (!closing) {
                  hostActivity = webInterface.f;
                  if (hostActivity != null) {
                     closing = hostActivity.isDestroyed();
                  } else {
                     closing = false;
                  }

                  if (!closing) {
                     webInterface.a();
                  }
               }
            }
            break;
         case 10:
            ViewUtils$applyLoopingAnimatedVectorDrawable$2.a((androidx.vectordrawable.graphics.drawable.c)target);
            break;
         case 11:
            z0 viewModel = (z0)target;
            PaymentOption option = viewModel.f_3;
            // f0 is called only for a chosen option whose payment type is not CARD; a null option
            // does nothing.
            if (option != null && option.getPaymentType() != PaymentType.CARD) {
               viewModel.f0();
            }
            break;
         default:
            ((com.stripe.hcaptcha.webview.c)target).b.j();
      }

   }
}
