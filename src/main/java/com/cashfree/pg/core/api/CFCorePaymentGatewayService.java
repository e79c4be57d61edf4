package com.cashfree.pg.core.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.card.CFCardPayment;
import com.cashfree.pg.core.api.emicard.CFEMICardPayment;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.subscription.upi.CFSubsUpiPayment;
import com.cashfree.pg.core.api.ui.CFCoreModalActivity;
import com.cashfree.pg.core.api.ui.CFSubsCoreUpiPaymentActivity;
import com.cashfree.pg.core.api.ui.CashfreeSubscriptionVerificationActivity;
import com.cashfree.pg.core.api.ui.CashfreeWebCheckoutActivity;
import com.cashfree.pg.core.api.utils.CFCallbackUtil;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutPayment;
import com.cashfree.pg.core.hidden.CFPaymentService;
import com.cashfree.pg.core.hidden.network.NetworkService;
import com.cashfree.pg.core.hidden.payment.handler.CFSubsUpiIntentPaymentHandler;
import com.cashfree.pg.core.hidden.payment.handler.InitiatePaymentListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's public entry and its calls on the customer's payment instruments. The outcome of a
 * subscription payment reaches the merchant through CFSubscriptionEventBus: subscribe to it before
 * paying.
 */
public final class CFCorePaymentGatewayService {
    private static final CFCorePaymentGatewayService instance = new CFCorePaymentGatewayService();

    private CFCorePaymentGatewayService() {
    }

    public static CFCorePaymentGatewayService getInstance() {
        return instance;
    }

    /**
     * Starts authorising a subscription through a UPI app: the SDK's init runs for its session, the
     * session and theme are kept for the
     * screens that follow, then the payment request goes out. Its outcome reaches the subscribers of
     * CFSubscriptionEventBus.
     */
    public void doSubscriptionPayment(Context context, CFSubsUpiPayment payment) {
        CFPaymentService.init(context, payment.getCfSession().getPaymentSessionID());
        Context appContext = context.getApplicationContext();
        CFPersistence persistence = CFPersistence.getInstance();
        persistence.setSession(payment.getCfSession());
        persistence.setTheme(payment.getTheme());
        persistence.setStatus(TxnState.PENDING);
        CFSubsUpiIntentPaymentHandler.GET(payment, new NetworkService())
                .initiatePayment(new InitiatePaymentListener() {
                    @Override
                    public void onSubsUpiIntent(String upiId, String uri) {
                        Intent upiIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        if (upiId != null && !upiId.isEmpty()) {
                            upiIntent.setPackage(upiId);
                        }
                        appContext.startActivity(new Intent(appContext, CFSubsCoreUpiPaymentActivity.class)
                                .putExtra("upi_intent", upiIntent)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }

                    @Override
                    public void onSubsWebVerification() {
                        appContext.startActivity(new Intent(appContext, CashfreeSubscriptionVerificationActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                });
    }

    /**
     * Pays an order's session: a web checkout payment opens the server's checkout page, a card or
     * EMI card payment goes to the server from the SDK's own screen (which asks for the card's OTP
     * when the server wants it); any other payment is refused. The callback gets the order's outcome.
     */
    public void doPayment(Context context, CFPayment payment, CFCheckoutResponseCallback callback) {
        CFPaymentService.init(context, payment.getCfSession().getPaymentSessionID());
        CFPersistence persistence = CFPersistence.getInstance();
        persistence.setSession(payment.getCfSession());
        persistence.setPayment(payment);
        persistence.setCheckoutCallback(callback);
        persistence.setStatus(TxnState.PENDING);
        if (!(payment instanceof CFWebCheckoutPayment || payment instanceof CFCardPayment
                || payment instanceof CFEMICardPayment)) {
            CFCallbackUtil.sendOnFailure(CFUtil.getResponseFromError(CFUtil.getFailedResponse(
                    "payment type is not supported")), payment.getCfSession().getOrderId());
            return;
        }
        Intent intent = new Intent(context, payment instanceof CFWebCheckoutPayment
                ? CashfreeWebCheckoutActivity.class : CFCoreModalActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Asks the server to delete a saved card; the listener carries the DAO that sends it. */
    public void deleteSavedCard(CFSession session, String instrumentId, androidx.compose.ui.text.input.p listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("instrument_id", instrumentId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.b.post(session, "/checkout/saved_cards/delete", body, listener);
    }
}
