/*
 * Colour resource ids, each copied from its R.color entry into a static field when the class first
 * loads; screens read an id here and resolve the colour through their resources.
 */
package com.payu.ui;

/** Colour ids of the checkout's screens. */
public final class ColorIds {
    public static int payu_color_FCE9E9 = R.color.payu_color_FCE9E9;
    public static int payu_color_0065ff = R.color.payu_color_0065ff;
    public static int payu_color_338f9dbd = R.color.payu_color_338f9dbd;
    public static int one_payu_colorPrimary = R.color.one_payu_colorPrimary;
    public static int payu_color_de350b = R.color.payu_color_de350b;
    public static int payu_color_8f9dbd = R.color.payu_color_8f9dbd;
    public static int payu_color_0d1b2e = R.color.payu_color_0d1b2e;

    private ColorIds() {
    }
}
