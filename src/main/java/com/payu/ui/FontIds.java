package com.payu.ui;

/** Font ids of the checkout's screens. */
public final class FontIds {
    public static int roboto_medium = R.font.roboto_medium;

    private FontIds() {
    }
}
