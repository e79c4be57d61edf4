package com.payu.nfc;

/** String ids of the NFC reader (R8 name e). */
public final class e {
    public static int payu_read_success_text = com.payu.ui.R.string.payu_read_success_text;

    private e() {
    }
}
