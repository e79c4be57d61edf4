package com.payu.ui;

/** Layout ids of the checkout's screens. */
public final class LayoutIds {
    public static int payu_cancel_payment_confirmation = R.layout.payu_cancel_payment_confirmation;

    private LayoutIds() {
    }
}
