// Placeholder of com.payu's SodexoCardOption (issue 3's area), as PaymentUtils uses it: a saved meal card whose
// balance the saved-cards screen shows.
package com.payu.base.models;

public class SodexoCardOption extends SavedCardOption {
    public String walletUrn;
    public String balance;
    public String category;

    public void setFetchedStatus(int status) { }
}
