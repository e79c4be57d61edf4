/*
 * Builds an immutable EMI card through CFEMICardBuilder, whose setters store values without checks
 * and whose build() validates before copying. Unlike CFCard there is no saved-card path, so
 * number, CVV, bank and a positive tenure are always required.
 */
package com.cashfree.pg.core.api.emicard;

import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

/** A card paid in EMI instalments: the card details, the bank and the tenure in months. */
public final class CFEMICard {
    public final String cardHolderName;
    public final String cardNumber;
    public final String cardExpiryMonth;
    public final String cardExpiryYear;
    public final String cvv;
    public final String bankName;
    public final int emiTenure;

    /**
     * Every field is copied once, so later builder calls leave a built card unchanged.
     */
    private CFEMICard(CFEMICardBuilder builder) {
        cardHolderName = builder.cardHolderName;
        cardNumber = builder.cardNumber;
        cardExpiryMonth = builder.cardExpiryMonth;
        cardExpiryYear = builder.cardExpiryYear;
        cvv = builder.cvv;
        bankName = builder.bankName;
        emiTenure = builder.emiTenure;
    }

    public static final class CFEMICardBuilder {
        private String cardHolderName;
        private String cardNumber;
        private String cardExpiryMonth;
        private String cardExpiryYear;
        private String cvv;
        private String bankName;
        /**
         * This defaults to 0, which build() refuses, so a caller that never calls setEMITenure
         * gets an exception.
         */
        private int emiTenure;

        public CFEMICardBuilder setCardHolderName(String cardHolderName) {
            this.cardHolderName = cardHolderName;
            return this;
        }

        public CFEMICardBuilder setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
            return this;
        }

        public CFEMICardBuilder setCardExpiryMonth(String cardExpiryMonth) {
            this.cardExpiryMonth = cardExpiryMonth;
            return this;
        }

        public CFEMICardBuilder setCardExpiryYear(String cardExpiryYear) {
            this.cardExpiryYear = cardExpiryYear;
            return this;
        }

        public CFEMICardBuilder setCVV(String cvv) {
            this.cvv = cvv;
            return this;
        }

        public CFEMICardBuilder setBankName(String bankName) {
            this.bankName = bankName;
            return this;
        }

        public CFEMICardBuilder setEMITenure(int emiTenure) {
            this.emiTenure = emiTenure;
            return this;
        }

        public CFEMICard build() throws CFInvalidArgumentException {
            // Refuses a null or empty number, a null or empty CVV, a null bank name, and a tenure
            // of zero or less. For example, tenure 0 fails and tenure 6 passes. Holder name and
            // expiry month and year are not checked here, and an empty bank name passes.
            if (cardNumber == null || cardNumber.isEmpty() || cvv == null || cvv.isEmpty() || bankName == null
                    || emiTenure <= 0) {
                throw new CFInvalidArgumentException("card, bank or tenure is missing");
            }
            return new CFEMICard(this);
        }
    }
}
