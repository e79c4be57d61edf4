package com.cashfree.pg.core.api;

import com.cashfree.pg.base.Describable;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

/**
 * A payment session: the environment, the payment session id and the order id (for a
 * subscription, the subscription id).
 */
public final class CFSession implements Describable {

    public enum Environment {
        SANDBOX, PRODUCTION
    }

    private final Environment environment;
    private final String paymentSessionID;
    private final String orderId;

    private CFSession(Environment environment, String paymentSessionID, String orderId) {
        this.environment = environment;
        this.paymentSessionID = paymentSessionID;
        this.orderId = orderId;
    }

    public Environment getCFEnvironment() {
        return environment;
    }

    public String getPaymentSessionID() {
        return paymentSessionID;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getDescription() {
        return "Environment : " + environment + "\nPayment Session ID : " + paymentSessionID
                + "\nOrder ID : " + orderId;
    }

    public static final class CFSessionBuilder {
        private Environment environment = Environment.SANDBOX;
        private String paymentSessionID;
        private String orderId;

        public CFSessionBuilder setEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public CFSessionBuilder setPaymentSessionID(String paymentSessionID) {
            this.paymentSessionID = paymentSessionID;
            return this;
        }

        public CFSessionBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public CFSession build() throws CFInvalidArgumentException {
            if (environment == null || paymentSessionID == null || paymentSessionID.isEmpty()) {
                throw new CFInvalidArgumentException("environment and paymentSessionID are required");
            }
            if (orderId == null || orderId.isEmpty()) {
                throw new CFInvalidArgumentException("orderId is required");
            }
            return new CFSession(environment, paymentSessionID, orderId);
        }
    }
}
