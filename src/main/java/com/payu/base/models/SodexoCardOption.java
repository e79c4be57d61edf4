package com.payu.base.models;

/**
 * A closed-loop wallet or Sodexo card: its balance (a text, as the gateway gives it), the wallet's URN and its balance-fetch status.
 * A saved Sodexo card is one of the user's saved cards, known by its token.
 */
public class SodexoCardOption extends SavedCardOption {
    public String walletUrn;
    public String balance;
    private int fetchedStatus;

    public int getFetchedStatus() {
        return fetchedStatus;
    }

    public void setFetchedStatus(int status) {
        fetchedStatus = status;
    }
}
