/*
 * One shared instance holds the state of the payment in progress, and screens read and write it
 * through plain setters and getters. Every field is volatile, so a write on one thread is seen by
 * the next read on another. Each field is still set on its own, with no step that updates several
 * at once. The order id, payment session id and environment are read through the stored session.
 */
package com.cashfree.pg.core.api.persistence;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.state.TxnState;

/**
 * Process-wide state of the payment in progress: its session, theme, the URL to open, its status
 * and whether a payment app has been launched for it.
 */
public final class CFPersistence {

    /**
     * Created eagerly, so every caller of getInstance shares this one object for the life of the
     * process.
     */
    private static final CFPersistence INSTANCE = new CFPersistence();

    private volatile CFSession session;
    private volatile CFTheme theme;
    private volatile String url;
    private volatile TxnState status;
    /**
     * False until setPaymentInitiated is called, and this class has no step that resets it between
     * payments.
     */
    private volatile boolean paymentInitiated;
    private volatile CFPayment payment;
    private volatile CFCheckoutResponseCallback checkoutCallback;

    public static CFPersistence getInstance() {
        return INSTANCE;
    }

    public void setSession(CFSession session) {
        this.session = session;
    }

    public CFSession getSession() {
        return session;
    }

    public String getOrderId() {
        // Gives null instead of throwing when no session has been stored. The payment session and
        // environment getters below follow the same rule.
        return session == null ? null : session.getOrderId();
    }

    public String getPaymentSessionID() {
        return session == null ? null : session.getPaymentSessionID();
    }

    public CFSession.Environment getEnvironment() {
        return session == null ? null : session.getCFEnvironment();
    }

    public void setTheme(CFTheme theme) {
        this.theme = theme;
    }

    public CFTheme getTheme() {
        return theme;
    }

    /**
     * CFCoreModalActivity stores the bank page's URL here just before it starts
     * CashfreeCoreNativeVerificationActivity, which reads the URL back through getURL.
     */
    public void storeURL(String url) {
        this.url = url;
    }

    public String getURL() {
        return url;
    }

    public void setStatus(TxnState status) {
        this.status = status;
    }

    public TxnState getStatus() {
        return status;
    }

    public boolean isPaymentInitiated() {
        return paymentInitiated;
    }

    public void setPaymentInitiated(boolean paymentInitiated) {
        this.paymentInitiated = paymentInitiated;
    }

    /** The payment that doPayment started, for the screens that carry it out. */
    public CFPayment getPayment() {
        return payment;
    }

    public void setPayment(CFPayment payment) {
        this.payment = payment;
    }

    public CFCheckoutResponseCallback getCheckoutCallback() {
        return checkoutCallback;
    }

    public void setCheckoutCallback(CFCheckoutResponseCallback checkoutCallback) {
        this.checkoutCallback = checkoutCallback;
    }
}
