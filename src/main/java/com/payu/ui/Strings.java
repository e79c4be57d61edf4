package com.payu.ui;

/** String ids of the checkout's screens, as the EMI screen's observers name them. */
public final class Strings {
    public static int payu_tenure_revisit_message = R.string.payu_tenure_revisit_message;

    private Strings() {
    }
}
