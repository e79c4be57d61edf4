/*
 * Collects the checkout's layout resource IDs as int constants copied from R.layout, so other code
 * can use LayoutIds instead of the generated R class. Each constant keeps its layout's name and
 * value; the class has no state and no instances.
 */
package com.cashfree.pg.ui;

/** The checkout's layout resources, read from R. */
public final class LayoutIds {
    /**
     * Private so the class stays a holder of constants and is never created.
     */
    private LayoutIds() {
    }

    /**
     * The checkout activity sets this as its content view in onCreate; it must contain the
     * ll_payment_modes container that buildSections adds every payment section into.
     */
    public static final int cf_activity_native_checkout = R.layout.cf_activity_native_checkout;
    public static final int cf_dialog_item_emi_option_info = R.layout.cf_dialog_item_emi_option_info;
    public static final int cf_dialog_item_nb_app = R.layout.cf_dialog_item_nb_app;
    public static final int cf_dialog_item_quick_payment_mode = R.layout.cf_dialog_item_quick_payment_mode;
    public static final int cf_dialog_item_upi_app = R.layout.cf_dialog_item_upi_app;
    /**
     * BottomSheetShowDispatcher inflates this button bar and pins it to the bottom of the UPI app
     * sheet once the sheet is shown; its btn_pay view becomes that sheet's confirm button.
     */
    public static final int cf_dialog_layout_button = R.layout.cf_dialog_layout_button;
    public static final int cf_dialog_nb = R.layout.cf_dialog_nb;
    public static final int cf_dialog_qr = R.layout.cf_dialog_qr;
    public static final int cf_dialog_quick_checkout = R.layout.cf_dialog_quick_checkout;
    public static final int cf_dialog_upi = R.layout.cf_dialog_upi;
    public static final int cf_item_nb_option = R.layout.cf_item_nb_option;
    public static final int cf_item_paylater_option = R.layout.cf_item_paylater_option;
    public static final int cf_item_payment_mode_card = R.layout.cf_item_payment_mode_card;
    public static final int cf_item_payment_mode_card_emi = R.layout.cf_item_payment_mode_card_emi;
    public static final int cf_item_payment_mode_emi = R.layout.cf_item_payment_mode_emi;
    public static final int cf_item_payment_mode_nb = R.layout.cf_item_payment_mode_nb;
    public static final int cf_item_payment_mode_paylater = R.layout.cf_item_payment_mode_paylater;
    public static final int cf_item_payment_mode_upi = R.layout.cf_item_payment_mode_upi;
    public static final int cf_item_payment_mode_wallet = R.layout.cf_item_payment_mode_wallet;
    public static final int cf_item_upi_option = R.layout.cf_item_upi_option;
    public static final int cf_item_wallet_option = R.layout.cf_item_wallet_option;
    public static final int cf_saved_card_delete_dialog = R.layout.cf_saved_card_delete_dialog;
    public static final int cf_saved_card_item = R.layout.cf_saved_card_item;
    public static final int cf_saved_card_layout = R.layout.cf_saved_card_layout;
}
