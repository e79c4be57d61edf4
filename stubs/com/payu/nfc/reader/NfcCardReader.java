// Stand-in for the phone's NFC card reader (the NFC chip and the card's answers to it): the example or
// a test holds a card against it (tap), and it hands the card's number, expiry month and expiry (MMYY) to
// the activity that is reading, on the reader's own thread as a device would.
package com.payu.nfc.reader;

public final class NfcCardReader {
    public interface Callback {
        void onCardRead(String number, String expiryMonth, String expiry);
    }

    private static Callback reading;

    private NfcCardReader() {
    }

    public static synchronized void startReading(Callback callback) {
        reading = callback;
    }

    public static synchronized void stopReading() {
        reading = null;
    }

    /** A card held against the phone; false when nothing is reading. */
    public static synchronized boolean tap(String number, String expiryMonth, String expiry) {
        Callback callback = reading;
        if (callback == null) {
            return false;
        }
        new Thread(() -> callback.onCardRead(number, expiryMonth, expiry)).start();
        return true;
    }
}
