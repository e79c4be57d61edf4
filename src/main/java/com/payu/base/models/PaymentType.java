package com.payu.base.models;

/** The kinds of payment that the checkout offers. */
public enum PaymentType {
    CARD, NB, UPI, UPI_INTENT, WALLET, EMI, CLOSED_LOOP_WALLET, BNPL, SODEXO,
    /** The tiles of the options screen: credit and debit cards, and the card-entry tile. */
    CC, DC, CARDS,
    /** The user's open-loop wallet: paid from its balance with the user's MPIN, or topped up first. */
    OPEN_LOOP_WALLET,
    /** Cash (pay on delivery): no bank to pick. */
    CASH
}
