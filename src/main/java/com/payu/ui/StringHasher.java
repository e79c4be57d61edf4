package com.payu.ui;

/** Colour ids that the saved-cards screen tints its texts with. */
public final class StringHasher {
    public static int one_payu_colorPrimary = R.color.one_payu_colorPrimary;

    private StringHasher() {
    }
}
