// Stand-in for the card scanner SDK's callback interface (no card scanner here): the scanner
// stand-in (com.payu.cardscanner.CardScanner) hands it the card that it scanned.
package com.payu.cardscanner.callbacks;

public interface PayUCardListener {
    /** A card scanned: its number and its expiry (MM/YY). */
    void onCardScanned(String cardNumber, String expiry);
}
