package com.payu.ui;

/** Colour ids that the checkout's screens read under this holder's name. */
public final class StringHasher {
    public static int one_payu_colorPrimary = R.color.one_payu_colorPrimary;
    public static int payu_color_8f9dbd = R.color.payu_color_8f9dbd;

    private StringHasher() {
    }
}
