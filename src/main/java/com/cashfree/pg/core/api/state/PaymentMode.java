package com.cashfree.pg.core.api.state;

/** The ways to pay; the name is the payment_mode sent in events and payments. */
public enum PaymentMode {
    CARD,
    EMI_CARD,
    NET_BANKING,
    PAY_LATER,
    QR_CODE,
    UPI_COLLECT,
    UPI_INTENT,
    WALLET
}
