package com.payu.ui.view.fragments;

import com.payu.cardscanner.callbacks.PayUCardListener;

/**
 * Implements the card scanner callback: the scanned card's number and expiry go into the card
 * screen's fields, as an NFC read's do.
 */
public final class CardScannerListener implements PayUCardListener {
    public final PaymentOptionsFragment fragment;

    public CardScannerListener(PaymentOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCardScanned(String cardNumber, String expiry) {
        if (fragment.cardNumberInput != null) fragment.cardNumberInput.setText(cardNumber);
        if (fragment.expiryInput != null) fragment.expiryInput.setText(expiry);
    }
}
