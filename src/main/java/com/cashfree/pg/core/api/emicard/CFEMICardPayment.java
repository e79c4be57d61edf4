/*
 * Pairs a session with an already validated CFEMICard. The builder refuses to build without both,
 * and the constructor stores the session through CFPayment's setter. CFCoreModalActivity tells
 * this type apart from a card payment with instanceof to choose the EMI_CARD mode.
 */
package com.cashfree.pg.core.api.emicard;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

/** An EMI card payment of a session. */
public final class CFEMICardPayment extends CFPayment {
    public final CFEMICard card;

    private CFEMICardPayment(CFSession session, CFEMICard card) {
        setCfSession(session);
        this.card = card;
    }

    public static final class CFEMICardPaymentBuilder {
        private CFSession session;
        private CFEMICard card;

        public CFEMICardPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFEMICardPaymentBuilder setCard(CFEMICard card) {
            this.card = card;
            return this;
        }

        public CFEMICardPayment build() throws CFInvalidArgumentException {
            // Only presence is checked, because the card's fields were already validated in
            // CFEMICard's build().
            if (session == null || card == null) {
                throw new CFInvalidArgumentException("session or card is missing");
            }
            return new CFEMICardPayment(session, card);
        }
    }
}
