/*
 * Wraps one target object together with an integer tag so a single class can act as a callback for
 * several unrelated listener interfaces. Each interface method casts the stored object to the type
 * it expects and hands the call on to it. Where one interface covers several uses, the tag picks
 * the branch. The tag and the object must therefore be paired correctly at construction, or the
 * cast throws ClassCastException. Both fields are final and nothing changes after construction.
 */
package androidx.media3.exoplayer;

import android.content.Context;
import android.location.Location;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.baseflow.geolocator.location.u;
import com.cashfree.pg.core.api.ui.dialog.PVSubscriptionBottomSheetDialog;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.stripe.android.model.Address;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.view.CardValidCallback;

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

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.apache.tika.sax.SafeContentHandler;

public final class x implements ListenerSet.Event, u, com.cashfree.pg.network.ConnectivityChecker, CardValidCallback, BasicMessageChannel.MessageHandler, org.apache.commons.io.function.b, SafeContentHandler.Output {
    /**
     * Chooses the branch in invoke, isNetworkConnected and onMessage; in each of them the default
     * branch takes every tag not listed.
     */
    public final int a;
    /**
     * Target of every call; its runtime type must match what the called method casts it to for the
     * current tag.
     */
    public final Object b_3;

    public x(Object obj, int id) {
        this.a = id;
        this.b_3 = obj;
    }

    @Override // org.apache.commons.io.function.b
    public Object a(org.apache.commons.io.output.c value) {
        // Ignores the argument and returns the stored object cast to the output type.
        return (org.apache.commons.io.output.d) this.b_3;
    }

    /**
     * The event time is dropped; tag 1 is not 0, so invoke takes its default branch and reports
     * the stored error.
     */
    public x(androidx.media3.exoplayer.analytics.b.a eventTime, PlaybackException error) {
        this.a = 1;
        this.b_3 = error;
    }

    @Override // com.baseflow.geolocator.location.u
    public void b(Location location) {
        // Converts the location to a map and completes the pending Flutter result with it.
        HashMap map = com.baseflow.geolocator.location.p.a(location);
        ((MethodChannel.Result) this.b_3).success(map);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Tag 0 expects the player state and passes its track field to onTracksChanged; any other
        // tag expects a PlaybackException for an analytics listener.
        switch (this.a) {
            case 0:
                ((Player.Listener) obj).onTracksChanged(((m0) this.b_3).i.d);
                return;
            default:
                ((androidx.media3.exoplayer.analytics.b) obj).onPlayerError((PlaybackException) this.b_3);
                return;
        }
    }

    @Override // com.cashfree.pg.network.ConnectivityChecker
    public boolean isNetworkConnected() {
        Object obj = this.b_3;
        // Tag 3 checks connectivity with the stored Context; any other tag expects the checkout
        // activity and checks its application context.
        switch (this.a) {
            case 3:
                return PVSubscriptionBottomSheetDialog.c((Context) obj);
            default:
                int i = CashfreeNativeCheckoutActivity.C;
                return androidx.collection.internal.b.p(((CashfreeNativeCheckoutActivity) obj).getApplicationContext());
        }
    }

    @Override // com.stripe.android.view.CardValidCallback
    public void onInputChanged(boolean isValid, Set fields) {
        String str = null;
        com.reactnativestripesdk.p cardView = (com.reactnativestripesdk.p) this.b_3;
        // Valid input publishes a card summary and caches the billing address and payment card;
        // invalid input clears both caches and publishes an event with null details.
        if (isValid) {
            CardParams cardParams = cardView.b.getCardParams();
            // If there are no card params, nothing is sent or cached, even though the input was
            // reported valid.
            if (cardParams != null) {
                Map cardMap = (HashMap) cardParams.toParamMap().get("card");
                Pair expiryMonth = new Pair<>("expiryMonth", (Integer) cardMap.get("exp_month"));
                Pair expiryYear = new Pair<>("expiryYear", (Integer) cardMap.get("exp_year"));
                Pair last4 = new Pair<>("last4", cardParams.getLast4());
                Pair brand = new Pair<>("brand", com.reactnativestripesdk.utils.g.h(cardParams.getBrand()));
                Address address = cardParams.getAddress();
                String postalCode;
                // A missing address or postal code becomes an empty string, so the event map
                // always has the key.
                if (address == null || (postalCode = address.getPostalCode()) == null) {
                    postalCode = "";
                }
                Pair postalCodePair = new Pair<>("postalCode", postalCode);
                Address countryAddress = cardParams.getAddress();
                String country;
                if (countryAddress == null || (country = countryAddress.getCountry()) == null) {
                    country = "";
                }
                // The linked map keeps the keys in the order listed, with number and cvc appended
                // after them.
                LinkedHashMap cardDetails = MapsKt.linkedMapOf(expiryMonth, expiryYear, last4, brand, postalCodePair, new Pair<>("country", country));
                // The raw number and CVC are added only when this flag on the view is set.
                if (cardView.c_4) {
                    cardDetails.put("number", (String) cardMap.get("number"));
                    cardDetails.put("cvc", (String) cardMap.get("cvc"));
                }
                cardView.getId();
                // Dispatches a change event that carries the view id, the details, the validity
                // flag and the same view flag.
                new com.facebook.react.uimanager.b(cardView.a.b).b.a(new com.reactnativestripesdk.l(cardView.getId(), cardDetails, isValid, cardView.c_4));
                Address.Builder builder = new Address.Builder();
                Address postalAddress = cardParams.getAddress();
                // Unlike the event map, a missing address here yields null rather than an empty
                // string.
                Address.Builder postalCodeBuilder = builder.setPostalCode(postalAddress != null ? postalAddress.getPostalCode() : null);
                Address countrySource = cardParams.getAddress();
                cardView.f_3 = postalCodeBuilder.setCountry(countrySource != null ? countrySource.getCountry() : str).build();
                PaymentMethodCreateParams.Card paymentMethodCard = cardView.g_3.cardMultilineWidget.getPaymentMethodCard();
                // A null card from the widget leaves the previously cached card in place.
                if (paymentMethodCard != null) {
                    cardView.e = paymentMethodCard;
                }
            }
            return;
        }
        cardView.e = null;
        cardView.f_3 = null;
        cardView.getId();
        new com.facebook.react.uimanager.b(cardView.a.b).b.a(new com.reactnativestripesdk.l(cardView.getId(), null, isValid, cardView.c_4));
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Tags 6 to 13 each route the message to a particular handler for the stored API object;
        // any other tag goes to the web view client handler.
        switch (this.a) {
            case 6:
                Messages.UrlLauncherApi.a((Messages.UrlLauncherApi) this.b_3, obj, reply);
                return;
            case 7:
                VideoPlayerInstanceApi.Companion.e((VideoPlayerInstanceApi) this.b_3, obj, reply);
                return;
            case 8:
                ((AndroidWebkitLibraryPigeonInstanceManagerApi.Companion) null).b((AndroidWebkitLibraryPigeonInstanceManager) this.b_3, obj, reply);
                return;
            case 9:
                ((PigeonApiCookieManager.Companion) null).a((PigeonApiCookieManager) this.b_3, obj, reply);
                return;
            case 10:
                ((PigeonApiHttpAuthHandler.Companion) null).a((PigeonApiHttpAuthHandler) this.b_3, obj, reply);
                return;
            case 11:
                ((PigeonApiSslCertificateDName.Companion) null).d((PigeonApiSslCertificateDName) this.b_3, obj, reply);
                return;
            case 12:
                ((PigeonApiWebSettings.Companion) null).k((PigeonApiWebSettings) this.b_3, obj, reply);
                return;
            case 13:
                ((PigeonApiWebView.Companion) null).q((PigeonApiWebView) this.b_3, obj, reply);
                return;
            default:
                ((PigeonApiWebViewClient.Companion) null).a((PigeonApiWebViewClient) this.b_3, obj, reply);
                return;
        }
    }

    @Override // org.apache.tika.sax.SafeContentHandler.Output
    public void write(char[] cArr, int start, int length) {
        // Passes the characters to the content handler's first write routine; y uses the second.
        SafeContentHandler.a((SafeContentHandler) this.b_3, cArr, start, length);
    }
}
