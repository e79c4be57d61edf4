package com.cashfree.pg.ui;

/** The checkout's drawable resources, read from R. */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int cf_quick_checkout_divider = R.drawable.cf_quick_checkout_divider;
    public static final int show_more = R.drawable.show_more;
}
