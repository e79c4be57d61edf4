// Compile-only stand-in for com.payu's PaymentOption, as androidx.activity.k reads it.
package com.payu.base.models;

public class PaymentOption {
    public PaymentType getPaymentType() {
        return null;
    }
}
