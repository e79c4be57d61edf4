package com.payu.base.models;

/** The payment that the user chose: the option to pay with. */
public class PaymentModel {
    private PaymentOption paymentOption;

    public PaymentOption getPaymentOption() {
        return paymentOption;
    }

    public void setPaymentOption(PaymentOption paymentOption) {
        this.paymentOption = paymentOption;
    }
}
