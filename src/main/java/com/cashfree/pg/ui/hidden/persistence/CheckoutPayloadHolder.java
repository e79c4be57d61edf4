/*
 * A single shared instance keeps these two references between the screen that sets them and those
 * that read them later. Each getter returns null until its setter has run, and a later set
 * replaces the value for every reader.
 */
package com.cashfree.pg.ui.hidden.persistence;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

/** The drop-in checkout's payment and the caller's callback, for the checkout's screens. */
public final class CheckoutPayloadHolder {
    public static final CheckoutPayloadHolder INSTANCE = new CheckoutPayloadHolder();

    private CFDropCheckoutPayment checkoutPayment;
    private CFCheckoutResponseCallback callback;

    /**
     * The private constructor leaves INSTANCE as the only holder, so all screens read the same two
     * fields.
     */
    private CheckoutPayloadHolder() {
    }

    public CFDropCheckoutPayment getCheckoutPayment() {
        return checkoutPayment;
    }

    public void setCheckoutPayment(CFDropCheckoutPayment checkoutPayment) {
        this.checkoutPayment = checkoutPayment;
    }

    public CFCheckoutResponseCallback getCallback() {
        return callback;
    }

    public void setCallback(CFCheckoutResponseCallback callback) {
        this.callback = callback;
    }
}
