package com.payu.ui;

/** Colour ids of the checkout's screens, as the card screens' observers name them. */
public final class Colors {
    public static int one_payu_colorPrimary = R.color.one_payu_colorPrimary;
    public static int payu_color_de350b = R.color.payu_color_de350b;

    private Colors() {
    }
}
