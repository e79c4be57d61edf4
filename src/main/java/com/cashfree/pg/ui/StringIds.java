/*
 * Copies the R.string IDs of the UPI, net banking, wallet and pay later section titles into
 * constants; the class has no instances.
 */
package com.cashfree.pg.ui;

/** The checkout's string resources, read from R. */
public final class StringIds {
    private StringIds() {
    }

    public static final int cf_title_nb = R.string.cf_title_nb;
    public static final int cf_title_pay_later = R.string.cf_title_pay_later;
    public static final int cf_title_upi = R.string.cf_title_upi;
    public static final int cf_title_wallet = R.string.cf_title_wallet;
}
