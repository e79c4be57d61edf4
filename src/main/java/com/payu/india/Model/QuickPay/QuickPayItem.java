package com.payu.india.Model.QuickPay;

/** An option that the user paid with before, offered first; order ranks it ("1" first). */
public class QuickPayItem {
    public String order;
    public String name;
    public String pg;
    public String bankCode;
    /** A saved card's token, its masked number and its scheme; empty for the other options. */
    public String cardToken;
    public String cardNumber;
    public String cardScheme;
    /** A meal card's balance, as the gateway gives it. */
    public String balance;
}
