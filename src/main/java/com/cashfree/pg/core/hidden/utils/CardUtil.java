/*
 * Static helpers for card entry: reduce input to digits, detect the network from leading digits or
 * from a server name, regroup digits with spaces while keeping the cursor after the same digit,
 * and check an expiry. getCardNumberFormatted detects the type twice, once to cap the length and
 * again on the capped digits to pick the grouping.
 */
package com.cashfree.pg.core.hidden.utils;

import java.util.Calendar;
import java.util.Locale;

/** Card number formatting, network detection and expiry checks. */
public final class CardUtil {
    private CardUtil() {
    }

    public static String getCardNumberSanitised(String number) {
        // Keeps ASCII digits only and turns null into "", so "4111-1111 1111" gives
        // "411111111111".
        return number == null ? "" : number.replaceAll("[^0-9]", "");
    }

    /** The network from the leading digits. */
    public static CardType getCardType(String number) {
        String digits = getCardNumberSanitised(number);
        // Order matters where prefixes overlap: the first match wins, so "6011" is RUPAY and
        // "2221" is MASTERCARD; an empty string is UNKNOWN.
        if (digits.startsWith("34") || digits.startsWith("37")) {
            return CardType.AMEX;
        }
        if (digits.startsWith("36") || digits.startsWith("38") || digits.matches("^30[0-5].*")) {
            return CardType.DINERSCLUB;
        }
        if (digits.startsWith("4")) {
            return CardType.VISA;
        }
        if (digits.matches("^(5[1-5]|2[2-7]).*")) {
            return CardType.MASTERCARD;
        }
        if (digits.matches("^(60|65|81|82|508).*")) {
            return CardType.RUPAY;
        }
        return CardType.UNKNOWN;
    }

    /** The network from its name as the server gives it ("VISA", "amex", ...). */
    public static CardType getCardTypeByName(String name) {
        if (name != null) {
            for (CardType type : CardType.values()) {
                // Spaces are dropped and case ignored, so "Diners Club" finds DINERSCLUB.
                if (type.name().equalsIgnoreCase(name.replace(" ", ""))) {
                    return type;
                }
            }
        }
        return CardType.UNKNOWN;
    }

    /**
     * Groups the digits as the network prints them (AMEX 4-6-5, others by 4) and moves the cursor
     * past the spaces added before it. updated is false when the text is already so formatted.
     */
    public static CardFormatResult getCardNumberFormatted(String text, int cursor) {
        String digits = getCardNumberSanitised(text);
        int maxDigits = getCardType(digits) == CardType.AMEX ? 15 : 16;
        if (digits.length() > maxDigits) {
            digits = digits.substring(0, maxDigits);
        }
        int[] breaks = getCardType(digits) == CardType.AMEX ? new int[]{4, 10} : new int[]{4, 8, 12};
        // Digits left of the cursor, with the cursor clamped into the text; newCursor is then
        // placed after the same number of digits.
        int digitsBeforeCursor = getCardNumberSanitised(text.substring(0, Math.max(0, Math.min(cursor, text.length())))).length();
        StringBuilder formatted = new StringBuilder();
        int newCursor = 0;
        for (int index = 0; index < digits.length(); index++) {
            for (int point : breaks) {
                if (index == point) {
                    formatted.append(' ');
                }
            }
            formatted.append(digits.charAt(index));
            // Example: "41111" with cursor 5 has 5 digits before it, becomes "4111 1", and the
            // cursor moves to 6, past the added space; with no digits it stays at 0.
            if (index < digitsBeforeCursor) {
                newCursor = formatted.length();
            }
        }
        // Compared with the raw text, so an already grouped number gives false and the caller can
        // leave the field alone.
        return new CardFormatResult(!formatted.toString().equals(text), formatted.toString(), newCursor);
    }

    /** "MM/YY" with a month from 01 to 12, not before this month. */
    public static boolean isValidDateInMMYY(String date) {
        if (date == null || !date.matches("^\\d{2}/\\d{2}$")) {
            return false;
        }
        int month = Integer.parseInt(date.substring(0, 2));
        int year = 2000 + Integer.parseInt(date.substring(3));
        if (month < 1 || month > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance(Locale.ROOT);
        int thisYear = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1; a card that expires this month still passes,
        // and two-digit years read as 2000 to 2099.
        return year > thisYear || year == thisYear && month >= now.get(Calendar.MONTH) + 1;
    }

    public static final class CardFormatResult {
        private final boolean updated;
        private final String formattedNumber;
        private final int cursorPosition;

        CardFormatResult(boolean updated, String formattedNumber, int cursorPosition) {
            this.updated = updated;
            this.formattedNumber = formattedNumber;
            this.cursorPosition = cursorPosition;
        }

        public boolean isUpdated() {
            return updated;
        }

        public String getFormattedNumber() {
            return formattedNumber;
        }

        public int getCursorPosition() {
            return cursorPosition;
        }
    }
}
