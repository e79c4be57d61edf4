/*
 * Pairs a session with an already validated CFCard and a flag to save the card. The builder
 * refuses to build without both a session and a card, and the private constructor stores the
 * session through the inherited setter. saveCardDetail stays false unless it is set.
 */
package com.cashfree.pg.core.api.card;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

/** A card payment of a session; saveCardDetail asks the server to keep the card. */
public final class CFCardPayment extends CFPayment {
    public final CFCard card;
    public final boolean saveCardDetail;

    /**
     * The session goes into CFPayment's mutable slot rather than a final field, so setCfSession on
     * the built payment can still replace it.
     */
    private CFCardPayment(CFSession session, CFCard card, boolean saveCardDetail) {
        setCfSession(session);
        this.card = card;
        this.saveCardDetail = saveCardDetail;
    }

    public static final class CFCardPaymentBuilder {
        private CFSession session;
        private CFCard card;
        private boolean saveCardDetail;

        public CFCardPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFCardPaymentBuilder setCard(CFCard card) {
            this.card = card;
            return this;
        }

        public CFCardPaymentBuilder setSaveCardDetail(boolean saveCardDetail) {
            this.saveCardDetail = saveCardDetail;
            return this;
        }

        public CFCardPayment build() throws CFInvalidArgumentException {
            // Only presence is checked here, because the card's own fields were already checked by
            // CFCard's build().
            if (session == null || card == null) {
                throw new CFInvalidArgumentException("session or card is missing");
            }
            return new CFCardPayment(session, card, saveCardDetail);
        }
    }
}
