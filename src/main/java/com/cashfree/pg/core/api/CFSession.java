/*
 * The only way to get an instance is CFSessionBuilder.build, which rejects a null or empty session
 * id or order id, so every CFSession holds both ids.
 */
package com.cashfree.pg.core.api;

import com.cashfree.pg.base.Describable;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

/** A payment session of an order: the session id the merchant's server created, the order id and the environment. */
public final class CFSession implements Describable {
    private final String paymentSessionID;
    private final String orderId;
    private final Environment environment;

    /**
     * Private, so only the builder can create a session, and only after its checks pass.
     */
    private CFSession(String paymentSessionID, String orderId, Environment environment) {
        this.paymentSessionID = paymentSessionID;
        this.orderId = orderId;
        this.environment = environment;
    }

    public String getPaymentSessionID() {
        return paymentSessionID;
    }

    public String getOrderId() {
        return orderId;
    }

    public Environment getCFEnvironment() {
        return environment;
    }

    @Override
    public String getDescription() {
        // For example, order 42 in production reads "order 42 (PRODUCTION)". The payment session
        // id is left out of the description.
        return "order " + orderId + " (" + environment + ")";
    }

    public enum Environment {
        SANDBOX,
        PRODUCTION
    }

    public static final class CFSessionBuilder {
        private String paymentSessionID;
        private String orderId;
        /**
         * Defaults to SANDBOX, so a build without setEnvironment targets the sandbox. build does
         * not check this field, so a null passed to setEnvironment reaches the session.
         */
        private Environment environment = Environment.SANDBOX;

        public CFSessionBuilder setPaymentSessionID(String paymentSessionID) {
            this.paymentSessionID = paymentSessionID;
            return this;
        }

        public CFSessionBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public CFSessionBuilder setEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        /**
         * The setters may be called in any order before this. The checks run in order, so when
         * both ids are missing the exception names paymentSessionID, and a null or empty value
         * fails either check.
         */
        public CFSession build() throws CFInvalidArgumentException {
            if (paymentSessionID == null || paymentSessionID.isEmpty()) {
                throw new CFInvalidArgumentException("paymentSessionID is missing");
            }
            if (orderId == null || orderId.isEmpty()) {
                throw new CFInvalidArgumentException("orderId is missing");
            }
            return new CFSession(paymentSessionID, orderId, environment);
        }
    }
}
