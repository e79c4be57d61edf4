package com.payu.nfc;

/** Drawable ids of the NFC reader (R8 name b). */
public final class b {
    public static int payu_nfc_success = com.payu.ui.R.drawable.payu_nfc_success;
    public static int payu_nfc_reading_success_icon = com.payu.ui.R.drawable.payu_nfc_reading_success_icon;

    private b() {
    }
}
