package com.payu.base.models;

/** A card that the user saved: the gateway knows it by its token. */
public class SavedCardOption extends PaymentOption {
    private String cardToken;

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }
}
