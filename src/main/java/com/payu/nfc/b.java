// Placeholder of the NFC module's view ids (R8 name b), for the NFC result branch that no job reaches.
package com.payu.nfc;

public final class b {
    public static int payu_nfc_success;
    public static int payu_nfc_reading_success_icon;
}
