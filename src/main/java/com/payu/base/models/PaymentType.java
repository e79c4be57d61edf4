package com.payu.base.models;

/** The kinds of payment that the checkout offers. */
public enum PaymentType {
    CARD, NB, UPI, UPI_INTENT, WALLET, EMI, CLOSED_LOOP_WALLET, BNPL, SODEXO,
    /** The tiles of the options screen: credit and debit cards, and the card-entry tile. */
    CC, DC, CARDS,
    /** Cash (pay on delivery): no bank to pick. */
    CASH
}
