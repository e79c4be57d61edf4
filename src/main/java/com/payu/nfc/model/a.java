package com.payu.nfc.model;

/** A card read over NFC (R8 name a): its number (a), expiry month (b_3) and expiry as MMYY (c). */
public final class a {
    public final String a;
    public final String b_3;
    public final String c;

    public a(String number, String month, String expiry) {
        this.a = number;
        this.b_3 = month;
        this.c = expiry;
    }
}
