// Placeholder (plain, no job reaches it) of com.payu's SodexoCardOption (issue 3's area), as PaymentUtils uses it.
package com.payu.base.models;

public class SodexoCardOption extends PaymentOption {
    public String walletUrn;
    public String balance;
    public String category;

    public void setFetchedStatus(int status) { }
}
