package com.payu.base.listeners;

/** Hears how the payment that the checkout started ends. */
public interface BaseTransactionListener extends BaseApiListener {
    void showProgressDialog(Boolean show);

    void onPaymentSuccess(Object response);

    void onPaymentFailure(Object response);

    void onPaymentCancel();

    /** Shows the options again, so that the user can retry the failed payment with another. */
    void loadRetryPaymentOption();

    /** Opens the next screen for the payment model (media3 audio l kind 4 posts it); no job reaches it yet. */
    default void loadNextState(com.payu.base.models.PaymentModel paymentModel) {
    }
}
