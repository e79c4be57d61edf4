package com.payu.base.models;

/** A card that the user saved: the gateway knows it by its token; its CVV is asked for each payment. */
public class SavedCardOption extends CardOption {
    private String cardToken;

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }
}
