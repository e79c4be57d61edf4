/*
 * Starts a subscription UPI intent payment and routes its outcome. initiatePayment wraps the
 * session and subscription UPI details in a request and passes it to NetworkService, with this
 * handler as the callback. That callback gets onStart, onResponse or onError and logs an analytics
 * event for each. A success is parsed into UPI intent data whose URI is persisted; in production
 * the URI and UPI ID go to sendOnSubsUpiIntent on the UI thread, otherwise web verification is
 * requested. Errors become a CFErrorResponse sent to the subscription failure callback.
 */
package com.cashfree.pg.core.hidden.payment.handler;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.subscription.upi.CFSubsUpi;
import com.cashfree.pg.core.api.subscription.upi.CFSubsUpiPayment;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFSubscriptionCallbackUtil;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.NetworkService;
import com.cashfree.pg.core.hidden.payment.model.request.InitiateSubsPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsUpiIntentPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;
import com.cashfree.pg.core.hidden.payment.model.response.UPIIntentData;

import org.json.JSONObject;

public final class CFSubsUpiIntentPaymentHandler extends BasePaymentHandler {

    private final CFSession cfSession;
    private final CFSubsUpi cfSubsUpi;
    private final NetworkService networkService;

    /**
     * Private, so instances come only from GET; source is passed up to the base class.
     */
    private CFSubsUpiIntentPaymentHandler(CFSession cfSession,
                                          CFSubsUpi cfSubsUpi,
                                          String source,
                                          NetworkService networkService) {
        super(source);
        this.cfSession = cfSession;
        this.cfSubsUpi = cfSubsUpi;
        this.networkService = networkService;
    }

    /**
     * Each call builds a new handler from the payment's session, subscription UPI details and
     * source, and shares the given NetworkService.
     */
    public static CFSubsUpiIntentPaymentHandler GET(CFSubsUpiPayment payment, NetworkService networkService) {
        return new CFSubsUpiIntentPaymentHandler(
                payment.getCfSession(),
                payment.getCfSubsUpi(),
                payment.getSource(),
                networkService
        );
    }

    @Override
    public void initiatePayment(InitiatePaymentListener initiatePaymentListener) {
        // Stored before the request goes out, so it is in place whenever a callback arrives.
        this.initiatePaymentListener = initiatePaymentListener;
        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_INITIATED);
        // The request body carries only the payment method; the session and the inherited platform
        // value feed only its description and environment lookup.
        InitiateSubsPaymentRequest<SubsUpiIntentPaymentRequest> orderPayRequest = new InitiateSubsPaymentRequest<SubsUpiIntentPaymentRequest>(
                cfSession, new SubsUpiIntentPaymentRequest(cfSubsUpi), platform
        );
        networkService.makeSubsUpiIntentPaymentRequest(orderPayRequest, this);

    }

    private void handleOrderPayFailure(CFErrorResponse cfErrorResponse) {
        CFSubscriptionCallbackUtil.sendOnFailure(cfErrorResponse);
    }

    @Override
    public void onError(JSONObject response) {
        // The error JSON is converted once and reused for both the analytics map and the failure
        // callback.
        CFErrorResponse cfErrorResponse = CFUtil.getResponseFromError(response);

        // logging
        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_FAILURE, CFUtil.getMapFromCFErrorResponse(cfErrorResponse));

        handleOrderPayFailure(cfErrorResponse);
    }

    @Override
    public void onResponse(JSONObject response) {
        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_API_SUCCESSFUL);
        // Parses the JSON into a PaymentResponse backed by a new UPIIntentData; its URI is stored
        // in CFPersistence before either branch runs.
        PaymentResponse<UPIIntentData> upiIntentDataPaymentResponse = new PaymentResponse<>(response, new UPIIntentData());
        CFPersistence.getInstance().storeURL(upiIntentDataPaymentResponse.getData().getUri());
        // Only the production environment hands the intent URI to the app, on the UI thread; any
        // other environment logs a verify event and goes straight to web verification.
        if (CFSession.Environment.PRODUCTION == cfSession.getCFEnvironment()) {
            ThreadUtil.runOnUIThread(new androidx.media3.exoplayer.audio.l(3, this, upiIntentDataPaymentResponse));
        } else {
            AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_VERIFY_SENT);
            sendOnSubsWebVerification();
        }
    }

    private void handlePaymentResponse(PaymentResponse<UPIIntentData> paymentResponse) {
        // Pairs the UPI ID entered for the subscription with the URI returned by the server.
        sendOnSubsUpiIntent(cfSubsUpi.getUpiID(), paymentResponse.getData().getUri());
    }

    /** The posted UPI-intent hand-over, as the merged runnable (media3 audio l, kind 3) calls it. */
    public static void a(CFSubsUpiIntentPaymentHandler handler, PaymentResponse<UPIIntentData> paymentResponse) {
        handler.handlePaymentResponse(paymentResponse);
    }

    @Override
    public void onStart() {
        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_API_INITIATED);
    }
}
