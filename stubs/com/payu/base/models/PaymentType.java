// Compile-only stand-in for com.payu's PaymentType, as androidx.activity.k reads it.
package com.payu.base.models;

public enum PaymentType {
    CARD
}
