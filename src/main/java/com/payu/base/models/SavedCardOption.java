package com.payu.base.models;

/** A card that the user saved: the gateway knows it by its token; its number comes masked. */
public class SavedCardOption extends PaymentOption {
    private String cardToken;
    private String cardNumber;

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
