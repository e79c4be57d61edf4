/*
 * Drawable resource ids, each copied from its R.drawable entry into a static field when the class
 * first loads, so a screen takes an image id from this holder and passes it to a call such as
 * setImageResource.
 */
package com.payu.ui;

/** Drawable ids of the checkout's screens. */
public final class DrawableIds {
    public static int verification = R.drawable.verification;
    public static int payu_rewards = R.drawable.payu_rewards;
    public static int payu_rounded_corner_white_inset = R.drawable.payu_rounded_corner_white_inset;
    public static int payu_rounded_corner_image_for_edittext = R.drawable.payu_rounded_corner_image_for_edittext;
    public static int payu_no_internet = R.drawable.payu_no_internet;
    public static int payu_rounded_corner_image_red = R.drawable.payu_rounded_corner_image_red;
    public static int payu_cards_placeholder = R.drawable.payu_cards_placeholder;
    public static int payu_emi = R.drawable.payu_emi;
    public static int payu_all_currencies = R.drawable.payu_all_currencies;

    /**
     * Never instantiated; only the static fields are read.
     */
    private DrawableIds() {
    }
}
