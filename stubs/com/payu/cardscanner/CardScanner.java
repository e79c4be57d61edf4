// Stand-in for the card scanner SDK (no camera here): the screen that scans gives it its callback
// (start), and the example or a test holds a card in front of it (scan), which it hands to that callback.
package com.payu.cardscanner;

import com.payu.cardscanner.callbacks.PayUCardListener;

public final class CardScanner {
    private static PayUCardListener scanning;

    private CardScanner() {
    }

    public static void start(PayUCardListener listener) {
        scanning = listener;
    }

    /** A card held in front of the scanner; false when nothing is scanning. */
    public static boolean scan(String cardNumber, String expiry) {
        if (scanning == null) {
            return false;
        }
        scanning.onCardScanned(cardNumber, expiry);
        return true;
    }
}
