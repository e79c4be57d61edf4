package com.cashfree.pg.core.hidden.payment.handler;

/** The caller that started a payment: it opens the screen the payment goes on to. */
public interface InitiatePaymentListener {
    /** Open the UPI app (upiId, when given, is its package) with the server's URI. */
    void onSubsUpiIntent(String upiId, String uri);

    /** Open the web page that authenticates the subscription. */
    void onSubsWebVerification();
}
