package com.payu.ui;

/** Drawable ids of the checkout's screens, as the EMI screen's observers name them. */
public final class Drawables {
    public static int payu_emi = R.drawable.payu_emi;

    private Drawables() {
    }
}
