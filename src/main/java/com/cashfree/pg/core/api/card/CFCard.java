/*
 * Builds an immutable card through CFCardBuilder, whose setters store values without checks and
 * whose build() validates before copying every field into the card. Two shapes pass validation: a
 * saved card given by instrument id plus CVV, or a new card with number, expiry month and year
 * plus CVV. The holder name is never checked.
 */
package com.cashfree.pg.core.api.card;

import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

/** A card to pay with: either its full details, or the instrument id of a saved card with its CVV. */
public final class CFCard {
    public final String cardHolderName;
    public final String cardNumber;
    public final String cardExpiryMonth;
    public final String cardExpiryYear;
    public final String cvv;
    public final String instrumentId;

    /**
     * Every field is copied once from the builder, so setter calls on the builder after build() do
     * not change a card already built.
     */
    private CFCard(CFCardBuilder builder) {
        cardHolderName = builder.cardHolderName;
        cardNumber = builder.cardNumber;
        cardExpiryMonth = builder.cardExpiryMonth;
        cardExpiryYear = builder.cardExpiryYear;
        cvv = builder.cvv;
        instrumentId = builder.instrumentId;
    }

    public static final class CFCardBuilder {
        private String cardHolderName;
        private String cardNumber;
        private String cardExpiryMonth;
        private String cardExpiryYear;
        private String cvv;
        private String instrumentId;

        public CFCardBuilder setCardHolderName(String cardHolderName) {
            this.cardHolderName = cardHolderName;
            return this;
        }

        public CFCardBuilder setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
            return this;
        }

        public CFCardBuilder setCardExpiryMonth(String cardExpiryMonth) {
            this.cardExpiryMonth = cardExpiryMonth;
            return this;
        }

        public CFCardBuilder setCardExpiryYear(String cardExpiryYear) {
            this.cardExpiryYear = cardExpiryYear;
            return this;
        }

        public CFCardBuilder setCVV(String cvv) {
            this.cvv = cvv;
            return this;
        }

        public CFCardBuilder setInstrumentId(String instrumentId) {
            this.instrumentId = instrumentId;
            return this;
        }

        /** A saved card needs its CVV; a new card needs number, expiry and CVV. */
        public CFCard build() throws CFInvalidArgumentException {
            // The CVV is needed in both shapes, so it is checked first, and null and "" are both
            // refused.
            if (cvv == null || cvv.isEmpty()) {
                throw new CFInvalidArgumentException("cvv is missing");
            }
            // Number and expiry are demanded only when the instrument id is null or empty. For
            // example, an instrument id with CVV "123" and no number passes. With no instrument
            // id, a number, an expiry month and an empty expiry year fail.
            if ((instrumentId == null || instrumentId.isEmpty()) && (cardNumber == null || cardNumber.isEmpty()
                    || cardExpiryMonth == null || cardExpiryMonth.isEmpty() || cardExpiryYear == null
                    || cardExpiryYear.isEmpty())) {
                throw new CFInvalidArgumentException("card number or expiry is missing");
            }
            return new CFCard(this);
        }
    }
}
