package com.payu.base.models;

/** The kinds of payment that the checkout offers. */
public enum PaymentType {
    CARD, NB, UPI, UPI_INTENT, WALLET, EMI, CLOSED_LOOP_WALLET, BNPL, SODEXO
}
