// Compile-only stand-in for com.payu's PaymentType (issue 3 writes it), as PaymentUtils reads it.
package com.payu.base.models;

public enum PaymentType {
    CARD, CLOSED_LOOP_WALLET, NB, UPI, UPI_INTENT, BNPL, WALLET
}
