// Placeholder of the NFC card details (R8 name a): a the number, b_3 the month, c the expiry, for the NFC result branch that no job reaches.
package com.payu.nfc.model;

public class a {
    public String a = "";
    public String b_3 = "";
    public String c;
}
