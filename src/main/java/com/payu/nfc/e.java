// Placeholder of the NFC module's string ids (R8 name e), for the NFC result branch that no job reaches.
package com.payu.nfc;

public final class e {
    public static int payu_read_success_text;
}
