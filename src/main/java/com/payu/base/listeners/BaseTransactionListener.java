package com.payu.base.listeners;

/** Hears how the payment that the checkout started ends. */
public interface BaseTransactionListener extends BaseApiListener {
    void showProgressDialog(Boolean show);

    void onPaymentSuccess(Object response);

    void onPaymentFailure(Object response);

    void onPaymentCancel();

    /** Shows the options again, so that the user can retry the failed payment with another. */
    void loadRetryPaymentOption();

    /** Shows the next step that the payment model's option needs (none by default). */
    default void loadNextState(com.payu.base.models.PaymentModel paymentModel) {
    }
}
