package androidx.appcompat.content.res;

/**
 * Where the card-entry screen leaves its NFC card listener (R8 name a_4) while the NFC reader is
 * open; the reader's success branch fills that screen's card number and expiry.
 */
public final class a {
    public static NfcCardListener a_4;

    private a() {
    }

    /** The screen that the card read goes to (a_4). */
    public static final class NfcCardListener {
        public final Object a_4;

        public NfcCardListener(Object screen) {
            this.a_4 = screen;
        }
    }
}
