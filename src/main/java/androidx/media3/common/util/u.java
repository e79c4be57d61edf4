/*
 * Dispatches one queued action chosen by an integer code, using a stored receiver and a stored
 * argument that are each cast to the types that case expects. All three fields are set once in the
 * constructor and never change, so running an instance again repeats the same action. The largest
 * case classifies the device's active network into a small integer code and hands it to the owning
 * monitor. Other cases forward errors or results to listeners, complete a task source, prepare the
 * current thread before running a wrapped task, or poll a print job's state.
 */
package androidx.media3.common.util;

import android.content.Context;
import android.media.metrics.PlaybackErrorEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.StrictMode;
import android.telephony.TelephonyManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.payu.assetprovider.enums.DrawableType;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.base.listeners.BaseApiListener;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.ErrorResponse;
import com.payu.checkoutpro.models.H;
import com.razorpay.CoreInitializer;

import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;

// Runs one of several deferred actions; a selects the action, b is its receiver and c its argument.
public final class u implements Runnable {
    /**
     * Case selector for run; values above 9, and negative values, reach the default case.
     */
    public final int a;
    public final Object b;
    /**
     * Cast by run per case, for example to a Context, an error event, a task completion source, an
     * error response or a one-element flag array.
     */
    public final Object c;

    public u(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                s monitor = ((s.c) this.b).owner;
                monitor.getClass();
                Context context = (Context) this.c;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Maps the active network to a network type code; 0 when it cannot be determined.
                int networkType = 0;
                NetworkInfo activeNetworkInfo = null;
                // Stays false when the manager is null or the query throws SecurityException,
                // which leaves the code at 0.
                boolean queried = false;
                if (connectivityManager != null) {
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        queried = true;
                    } catch (SecurityException unused) {
                    }
                }
                if (queried) {
                    // No active network, or one that is not connected, yields 1.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        networkType = 1;
                    } else {
                        int type = activeNetworkInfo.getType();
                        // Traced by type, 1 gives 2, 6 gives 5, 9 gives 7 and other unlisted types
                        // give 8. Types 0, 4 and 5 keep 0 here and are settled by the subtype
                        // switch below.
                        if (type != 0) {
                            if (type != 1) {
                                if (type != 4 && type != 5) {
                                    if (type != 6) {
                                        if (type != 9) {
                                            networkType = 8;
                                        } else {
                                            networkType = 7;
                                        }
                                    } else {
                                        networkType = 5;
                                    }
                                }
                            } else {
                                networkType = 2;
                            }
                        }
                        if (type == 0 || type == 4 || type == 5) {
                            // For those three types the subtype decides the code: 1 or 2 give 3,
                            // 13 gives 5, 18 gives 2, and 20 gives 9 only on SDK 29 and up (0
                            // below). Any unlisted subtype gives 6.
                            switch (activeNetworkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break;
                                case 13:
                                    networkType = 5;
                                    break;
                                case 18:
                                    networkType = 2;
                                    break;
                                case 20:
                                    if (Build.VERSION.SDK_INT < 29) {
                                        networkType = 0;
                                    } else {
                                        networkType = 9;
                                    }
                                    break;
                                default:
                                    networkType = 6;
                                    break;
                            }
                        }
                    }
                }
                // On SDK 31 and up, a code of 5 is not passed to monitor.c here. Instead a
                // callback r is registered on executor monitor.a and unregistered straight away,
                // and only if either call throws a RuntimeException is 5 reported directly.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        telephonyManager.getClass();
                        r callback = new r(monitor);
                        telephonyManager.registerTelephonyCallback(monitor.a, callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException unused2) {
                        monitor.c(5);
                    }
                } else {
                    monitor.c(networkType);
                }
                return;
            case 1:
                PlaybackErrorEvent playbackErrorEvent = (PlaybackErrorEvent) this.c;
                ((androidx.media3.exoplayer.analytics.p) this.b).d_3.reportPlaybackErrorEvent(playbackErrorEvent);
                return;
            case 2:
                ((androidx.media3.exoplayer.source.G) this.b).D((androidx.media3.extractor.C) this.c);
                return;
            case 3:
                com.google.firebase.concurrent.a threadFactory = (com.google.firebase.concurrent.a) this.b;
                // The priority and the optional StrictMode policy are applied to the current
                // thread before the wrapped task runs, so the task executes under them.
                android.os.Process.setThreadPriority(threadFactory.c);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.c).run();
                return;
            case 4:
                com.google.android.gms.tasks.j taskCompletionSource = (com.google.android.gms.tasks.j) this.c;
                com.google.firebase.messaging.F ignoredInstance = FirebaseMessaging.m_2;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.b;
                try {
                    // The task source is completed with the result of a(), or failed with whatever
                    // Exception a() throws, so nothing escapes run.
                    taskCompletionSource.b(firebaseMessaging.a());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.a(e);
                    return;
                }
            case 5:
                com.payu.checkoutpro.factory.PaymentHashBuilder ignoredFactory = com.payu.checkoutpro.utils.FactoryHolder.hashBuilder;
                ImageDetails imageDetails = (ImageDetails) this.c;
                DrawableType drawableType = imageDetails.getDrawableType();
                com.payu.base.models.DrawableType baseDrawableType;
                // The asset-provider drawable type is converted through an ordinal switch map:
                // mapped case 1 gives PictureDrawable and case 2 gives Bitmap. Anything else
                // throws NoWhenBranchMatchedException before the listener is called.
                switch (com.payu.checkoutpro.utils.f.$SwitchMap$com$payu$assetprovider$enums$DrawableType[drawableType.ordinal()]) {
                    case 1:
                        baseDrawableType = com.payu.base.models.DrawableType.PictureDrawable;
                        break;
                    case 2:
                        baseDrawableType = com.payu.base.models.DrawableType.Bitmap;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                Object image = imageDetails.getImage();
                ((OnFetchImageListener) this.b).onImageGenerated(new com.payu.base.models.ImageDetails(baseDrawableType, image));
                return;
            case 6:
                BaseApiListener baseApiListener = ((H) this.b).j_3;
                // The error is dropped when no listener j_3 is set.
                if (baseApiListener != null) {
                    baseApiListener.onError((ErrorResponse) this.c);
                    return;
                }
                return;
            case 7:
                CoreInitializer.b((CoreInitializer) this.b, (Context) this.c);
                return;
            case 8:
                ((com.stripe.hcaptcha.webview.c) this.b).b.onFailure(new com.stripe.hcaptcha.f((com.stripe.hcaptcha.e) this.c, null));
                return;
            case 9:
                FlutterFirebaseCorePlugin.j((FlutterFirebaseCorePlugin) this.b, (com.google.android.gms.tasks.j) this.c);
                return;
            default:
                net.nfet.flutter.printing.f printingJob = (net.nfet.flutter.printing.f) this.b;
                // A job with no print job in c is treated as state 6.
                int state = 6;
                if (printingJob.c != null) {
                    state = printingJob.c.getInfo().getState();
                }
                boolean[] running = (boolean[]) this.c;
                // States 5, 7 and 6 each report to b once and clear running[0]: 5 reports true, 7
                // reports false with no message, and 6 reports false with "Unable to print". Any
                // other state reports nothing and leaves running[0] unchanged.
                if (state == 5) {
                    printingJob.b.a(printingJob, true, null);
                    running[0] = false;
                    return;
                } else if (state == 7) {
                    printingJob.b.a(printingJob, false, null);
                    running[0] = false;
                    return;
                } else if (state == 6) {
                    printingJob.b.a(printingJob, false, "Unable to print");
                    running[0] = false;
                    return;
                } else {
                    return;
                }
        }
    }
}
