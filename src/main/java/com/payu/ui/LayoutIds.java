/*
 * Layout resource ids, each copied from its R.layout entry into a static field at class load; a
 * screen hands one of these ids to a layout inflater to build its views.
 */
package com.payu.ui;

/** Layout ids of the checkout's screens. */
public final class LayoutIds {
    public static int payu_cancel_payment_confirmation = R.layout.payu_cancel_payment_confirmation;
    public static int payu_payment_bottom_sheet = R.layout.payu_payment_bottom_sheet;
    public static int offer_applied_layout = R.layout.offer_applied_layout;
    public static int load_and_pay_bottom_sheet = R.layout.load_and_pay_bottom_sheet;
    public static int fragment_cardnum_tenure = R.layout.fragment_cardnum_tenure;
    public static int fragment_card_tenure = R.layout.fragment_card_tenure;
    public static int fragment_cardnum_mobile_tenure = R.layout.fragment_cardnum_mobile_tenure;
    public static int fragment_card_mobile_tenure = R.layout.fragment_card_mobile_tenure;
    public static int fragment_mobile_pan_tenure = R.layout.fragment_mobile_pan_tenure;
    public static int save_card_nudge_bottomsheet = R.layout.save_card_nudge_bottomsheet;

    /**
     * Private, so no instance exists and the ids are reached only as static fields.
     */
    private LayoutIds() {
    }
}
