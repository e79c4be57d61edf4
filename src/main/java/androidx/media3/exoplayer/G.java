/*
 * One adapter object serves many unrelated callback interfaces: it holds a selector a_4 and a
 * target b, and each interface method casts b to the one type that method needs before delegating
 * to it. Which method runs is set by the interface the caller holds the object as, so the caller
 * must pair the right target type with that interface, or the cast throws ClassCastException. Only
 * onMessage reads the selector; invoke, h, get, b, d, run, onResult and onPaymentResult ignore it.
 * The targets range from a player (P) and a Gson instance creator to Flutter platform APIs, a PayU
 * singleton callback, a checkout list adapter and a Stripe payment launcher.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.util.n;
import androidx.media3.common.v;

import com.google.firebase.components.u;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.reactnativestripesdk.utils.e;
import com.stripe.android.Stripe;
import com.stripe.android.core.networking.NetworkTypeDetector;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.urllauncher.Messages;
import io.flutter.plugins.videoplayer.VideoPlayerInstanceApi;
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager;
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManagerApi;
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager;
import io.flutter.plugins.webviewflutter.PigeonApiHttpAuthHandler;
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificateDName;
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Collections;

public final class G implements n.a, com.baseflow.geolocator.errors.a, com.cashfree.pg.base.SerializableCallback,
        com.google.firebase.components.d, com.google.gson.internal.h, com.payu.upisdk.upi.c,
        PaymentLauncher.PaymentResultCallback, javax.inject.Provider, BasicMessageChannel.MessageHandler {
    /**
     * Selector read only by onMessage to choose which Flutter API handler receives a message; the
     * Gson constructor fixes it to 6.
     */
    public final int a_4;
    /**
     * Target object whose type depends on the interface method used: P, NetworkTypeDetector, Gson
     * k, MethodChannel.Result, SeamlessAdapter, a Stripe launcher K, a Flutter API object, or any
     * value h should return.
     */
    public final Object b;

    /**
     * Keeps only the instance creator, with selector 6, so b() can build instances through it; the
     * Type argument is not stored.
     */
    public G(com.google.gson.k instanceCreator, Type type) {
        this.a_4 = 6;
        this.b = instanceCreator;
    }

    /**
     * General constructor: the caller supplies the target and the selector that onMessage will
     * switch on.
     */
    public G(Object obj, int i) {
        this.a_4 = i;
        this.b = obj;
    }

    /**
     * Reports the available-commands field L of the P target to each v.c listener.
     */
    @Override
    public final void invoke(Object obj) {
        ((v.c) obj).onAvailableCommandsChanged(((P) this.b).L);
    }

    /**
     * Component factory that ignores the container and returns the stored target itself, so every
     * lookup yields the same object.
     */
    @Override
    public final Object h(u container) {
        return this.b;
    }

    /**
     * Calls the detector on every get(), so each call may return a newly computed value rather
     * than one cached here.
     */
    @Override
    public final Object get() {
        return ((NetworkTypeDetector) this.b).invoke();
    }

    /**
     * Builds a new object by calling a() on the stored Gson instance creator each time it is
     * asked.
     */
    @Override
    public final Object b() {
        return ((com.google.gson.k) this.b).a();
    }

    /**
     * Forwards a geolocation error to the Flutter result: the code's string form becomes the error
     * code, its description the message, with no details object.
     */
    @Override
    public final void d(com.baseflow.geolocator.errors.b errorCode) {
        ((MethodChannel.Result) this.b).error(errorCode.toString(), errorCode.toDescription(), null);
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Routes an incoming channel message with its reply unchanged: 10 to the URL launcher API,
        // 11 to the video player API, 12 to 17 to the web view instance-manager, cookie, auth,
        // certificate-name, settings and view handlers.
        switch (this.a_4) {
            case 10:
                Messages.UrlLauncherApi.b((Messages.UrlLauncherApi) this.b, obj, reply);
                return;
            case 11:
                VideoPlayerInstanceApi.Companion.j((VideoPlayerInstanceApi) this.b, obj, reply);
                return;
            case 12:
                ((AndroidWebkitLibraryPigeonInstanceManagerApi.Companion) null)
                        .a((AndroidWebkitLibraryPigeonInstanceManager) this.b, obj, reply);
                return;
            case 13:
                ((PigeonApiCookieManager.Companion) null).d((PigeonApiCookieManager) this.b, obj, reply);
                return;
            case 14:
                ((PigeonApiHttpAuthHandler.Companion) null).c((PigeonApiHttpAuthHandler) this.b, obj, reply);
                return;
            case 15:
                ((PigeonApiSslCertificateDName.Companion) null).c((PigeonApiSslCertificateDName) this.b, obj, reply);
                return;
            case 16:
                ((PigeonApiWebSettings.Companion) null).q((PigeonApiWebSettings) this.b, obj, reply);
                return;
            case 17:
                ((PigeonApiWebView.Companion) null).v((PigeonApiWebView) this.b, obj, reply);
                return;
            // Any selector not listed above, including values below 10, lands in the web view
            // client handler.
            default:
                ((PigeonApiWebViewClient.Companion) null).b((PigeonApiWebViewClient) this.b, obj, reply);
                return;
        }
    }

    @Override
    public final void run() {
        // Looks up the callback registered on the PayU singleton at the moment run() executes; if
        // none is registered, nothing is reported.
        PayUUPICallback payUUPICallback = com.payu.upisdk.UpiSdkSingleton.SINGLETON.upiCallback;
        if (payUUPICallback != null) {
            // Reports the fixed code 1022 with a message naming the d class, so the app sees why
            // UPI setup could not proceed.
            payUUPICallback.onUpiErrorReceived(1022,
                    "UpiConfig must not be null! " + com.payu.upisdk.upi.d.class.getSimpleName());
        }
    }

    /**
     * The delivered Serializable is ignored; the call only toggles the adapter's d_3 flag.
     */
    @Override
    public final void onResult(Serializable serializable) {
        com.cashfree.pg.ui.hidden.seamless.adapter.SeamlessAdapter adapter = (com.cashfree.pg.ui.hidden.seamless.adapter.SeamlessAdapter) this.b;
        // The flag is flipped before a() runs so a() works from the new value, and
        // notifyDataSetChanged comes last so the list redraws from that result.
        adapter.d_3 = !adapter.d_3;
        adapter.a();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPaymentResult(PaymentResult paymentResult) {
        // The try lets the checked Exception thrown below leave this non-throwing callback through
        // rethrow$ without being wrapped.
        try {
            com.reactnativestripesdk.K launcher = (com.reactnativestripesdk.K) this.b;
            Stripe stripe = launcher.u;
            // On success the first non-null secret wins, in the order y, C, A, D: y and C fetch a
            // payment intent answered by L, A and D fetch a setup intent answered by M; for
            // example with y and C null and A set, retrieveSetupIntent is called with A.
            if (paymentResult instanceof PaymentResult.Completed) {
                String paymentIntentSecret = launcher.y;
                if (paymentIntentSecret != null) {
                    stripe.retrievePaymentIntent(paymentIntentSecret, launcher.w, Collections.singletonList("payment_method"),
                            new com.reactnativestripesdk.L(launcher));
                } else if (launcher.C != null) {
                    stripe.retrievePaymentIntent(launcher.C, launcher.w, Collections.singletonList("payment_method"),
                            new com.reactnativestripesdk.L(launcher));
                } else if (launcher.A != null) {
                    stripe.retrieveSetupIntent(launcher.A, launcher.w, Collections.singletonList("payment_method"),
                            new com.reactnativestripesdk.M(launcher));
                } else if (launcher.D != null) {
                    stripe.retrieveSetupIntent(launcher.D, launcher.w, Collections.singletonList("payment_method"),
                            new com.reactnativestripesdk.M(launcher));
                } else {
                    // With no secret at all, this exception is raised and reaches the caller
                    // unchanged via rethrow$.
                    throw new Exception("Failed to create Payment Launcher. No client secret provided.");
                }
            } else if (paymentResult instanceof PaymentResult.Canceled) {
                // A cancellation resolves the promise-like x with a Canceled error and then calls
                // i0.s with the launcher and its field t.
                launcher.x.a(e.d(com.reactnativestripesdk.utils.a.Canceled.toString(), null));
                androidx.compose.foundation.layout.i0.s(launcher, launcher.t);
            } else if (paymentResult instanceof PaymentResult.Failed) {
                // A failure does the same with a Failed error that carries the payment's throwable
                // as its cause.
                launcher.x.a(e.e(com.reactnativestripesdk.utils.a.Failed.toString(),
                        ((PaymentResult.Failed) paymentResult).getThrowable()));
                androidx.compose.foundation.layout.i0.s(launcher, launcher.t);
            } else {
                // Any other PaymentResult subtype raises NoWhenBranchMatchedException, matching a
                // Kotlin exhaustive when.
                throw new kotlin.NoWhenBranchMatchedException();
            }
        } catch (Throwable thrown) {
            // The caught throwable is passed on as-is, so callers see the original exception type,
            // not a wrapper.
            throw rethrow$(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked at runtime, so the original throwable is thrown even when it
        // is a checked exception.
        throw (T) thrown;
    }
}
