/*
 * One adapter object serves many unrelated callback interfaces, holding a selector a_4 and a
 * target b that each interface method casts to the type it needs before delegating. The selector
 * matters to invoke (0 against everything else), onMessage (12, 13 and 15 to 19 against a default)
 * and onTextChanged (10 against everything else); the other methods ignore it. Callers must pair
 * the target type with the interface they use, or the cast fails with ClassCastException. Targets
 * include player snapshots and video sizes, extractor stream metadata, a reflective constructor
 * for Gson, checkout activities, Flutter API objects, a video player map and Stripe card widgets.
 */
package androidx.media3.exoplayer;

import android.content.Intent;
import android.util.LongSparseArray;

import androidx.media3.common.util.n;
import androidx.media3.common.v;
import androidx.media3.extractor.e;
import androidx.media3.extractor.u;

import com.cashfree.pg.core.api.ui.CFCoreModalActivity;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.dialog.ParamsMap;
import com.payu.otpparser.FragCallback;
import com.stripe.android.paymentelement.embedded.EmbeddedCommonModule;
import com.stripe.android.view.CardInputWidget;
import com.stripe.android.view.CardMultilineWidget;
import com.stripe.android.view.StripeEditText;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.pathprovider.Messages;
import io.flutter.plugins.videoplayer.AndroidVideoPlayerApi;
import io.flutter.plugins.videoplayer.VideoPlayer;
import io.flutter.plugins.videoplayer.platformview.PlatformVideoViewFactory;
import io.flutter.plugins.webviewflutter.PigeonApiCertificate;
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificate;
import io.flutter.plugins.webviewflutter.PigeonApiView;
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient;
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.AbstractMap;

public final class K implements n.a, e.d, com.cashfree.pg.network.ConnectivityChecker, com.google.android.gms.tasks.f,
        com.cashfree.pg.ui.hidden.checkout.subview.a, com.google.gson.internal.h, FragCallback, javax.inject.Provider,
        StripeEditText.AfterTextChangedListener, BasicMessageChannel.MessageHandler,
        PlatformVideoViewFactory.VideoPlayerProvider {
    /**
     * Selector consulted by invoke, onMessage and onTextChanged; the analytics constructor fixes
     * it to 1, which sends invoke to its default branch.
     */
    public final int a_4;
    /**
     * Target object whose type depends on the method called: m0, G video size, u metadata, a
     * Constructor, a checkout activity, a Provider, a Flutter API, a LongSparseArray or a card
     * widget.
     */
    public final Object b;

    /**
     * Keeps only the video size with selector 1; the event time is not stored.
     */
    public K(androidx.media3.exoplayer.analytics.b.a eventTime, androidx.media3.common.G videoSize) {
        this.a_4 = 1;
        this.b = videoSize;
    }

    public K(Object obj, int i) {
        this.a_4 = i;
        this.b = obj;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.a_4;
        Object target = this.b;
        // Selector 0 treats the target as an m0 snapshot and reports its field f as the player
        // error; any other value treats it as a video size sent to an analytics listener.
        switch (i) {
            case 0:
                ((v.c) obj).onPlayerError(((m0) target).f);
                return;
            default:
                androidx.media3.exoplayer.analytics.b analyticsListener = (androidx.media3.exoplayer.analytics.b) obj;
                androidx.media3.common.G videoSize = (androidx.media3.common.G) target;
                analyticsListener.onVideoSizeChanged(videoSize);
                int width = videoSize.a;
                return;
        }
    }

    @Override
    public final long a(long timeUs) {
        u streamMetadata = (u) this.b;
        return androidx.media3.common.util.F.j(timeUs * streamMetadata.e / 1000000L, 0L, streamMetadata.j - 1L);
    }

    /**
     * Creates an object through the stored no-argument constructor on each call.
     */
    @Override
    public final Object b() {
        Constructor constructor = (Constructor) this.b;
        try {
            // Each reflective failure becomes a RuntimeException naming the constructor; for
            // InvocationTargetException the cause is the constructor's own exception rather than
            // the reflection wrapper.
            return constructor.newInstance();
        } catch (InstantiationException exception) {
            throw new RuntimeException("Failed to invoke constructor '" + com.google.gson.internal.reflect.a.b(constructor)
                    + "' with no args", exception);
        } catch (InvocationTargetException exception) {
            throw new RuntimeException("Failed to invoke constructor '" + com.google.gson.internal.reflect.a.b(constructor)
                    + "' with no args", exception.getCause());
        } catch (IllegalAccessException exception) {
            com.google.gson.internal.reflect.a.a_2 helper = com.google.gson.internal.reflect.a.a_4;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    exception);
        }
    }

    @Override
    public final void c() {
        int requestCode = CashfreeNativeCheckoutActivity.C;
        CashfreeNativeCheckoutActivity activity = (CashfreeNativeCheckoutActivity) this.b;
        AbstractMap params = new ParamsMap();
        params.put("channel", "back_clicked");
        params.put("platform", "android");
        // The close event, tagged with channel back_clicked and platform android, is logged before
        // the activity finishes so it is recorded first.
        AnalyticsUtil.addEvent(UserEvents.cfevent_checkout_close, params);
        // Finishes with a failure response derived from the cancelled response.
        activity.finishWithFailure(CFUtil.getResponseFromError(CFUtil.getCancelledResponse()));
    }

    @Override
    public final Object get() {
        // Delegates to EmbeddedCommonModule.Companion.c with the wrapped provider on every call,
        // so no result is cached here.
        return EmbeddedCommonModule.Companion.c((javax.inject.Provider) this.b);
    }

    @Override
    public final boolean isNetworkConnected() {
        // Reports connectivity by asking the modal activity through its static z check.
        return CFCoreModalActivity.z((CFCoreModalActivity) this.b);
    }

    @Override
    public final void onFragCallback(Intent intent, int i) {
        ((com.payu.custombrowser.F) this.b).startActivityForResult(intent, i);
    }

    @Override
    public final void f(Exception exc) {
        // Task failure listener that hands the exception to the integrity handler's static b.
        GooglePlayIntegrityHandler.b((GooglePlayIntegrityHandler) this.b, exc);
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Routes a channel message with its reply unchanged: 12 to the path provider API, 13 to
        // the video player API, 15 to 19 to the web view certificate, SSL certificate, view,
        // chrome client and settings handlers.
        switch (this.a_4) {
            case 12:
                Messages.PathProviderApi.e((Messages.PathProviderApi) this.b, obj, reply);
                return;
            case 13:
                AndroidVideoPlayerApi.Companion.e((AndroidVideoPlayerApi) this.b, obj, reply);
                return;
            case 15:
                ((PigeonApiCertificate.Companion) null).a((PigeonApiCertificate) this.b, obj, reply);
                return;
            case 16:
                ((PigeonApiSslCertificate.Companion) null).c((PigeonApiSslCertificate) this.b, obj, reply);
                return;
            case 17:
                ((PigeonApiView.Companion) null).f((PigeonApiView) this.b, obj, reply);
                return;
            case 18:
                ((PigeonApiWebChromeClient.Companion) null).e((PigeonApiWebChromeClient) this.b, obj, reply);
                return;
            case 19:
                ((PigeonApiWebSettings.Companion) null).g((PigeonApiWebSettings) this.b, obj, reply);
                return;
            // Every other selector, including 14, goes to the web view handler w.
            default:
                ((PigeonApiWebView.Companion) null).w((PigeonApiWebView) this.b, obj, reply);
                return;
        }
    }

    @Override
    public final VideoPlayer getVideoPlayer(Long l) {
        // Looks the player up by id in the map; the boxed id is unboxed first, so a null id throws
        // NullPointerException, and an id with no entry returns null.
        return (VideoPlayer) ((LongSparseArray) this.b).get(l.longValue());
    }

    @Override
    public final void onTextChanged(String str) {
        // Selector 10 forwards the text to the single-line card widget; any other value forwards
        // it to the multiline widget.
        switch (this.a_4) {
            case 10:
                CardInputWidget.d((CardInputWidget) this.b, str);
                return;
            default:
                CardMultilineWidget.f((CardMultilineWidget) this.b, str);
                return;
        }
    }
}
