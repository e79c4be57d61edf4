/*
 * Moves polling outcomes onto the UI thread. onComplete posts a B task and onFail posts a d task,
 * each built with this callback and the payment, through ThreadUtil.runOnUIThread. onPending does
 * nothing, so a pending result leaves the dialog and its timers running unchanged.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import androidx.compose.ui.platform.B;

import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

/**
 * Receives the payment status polling results and handles them on the UI thread.
 */
public final class PollingCallback implements PaymentVerificationDAO.PollingListener {

    public final PaymentVerificationDialog sheet;

    public final CFDropCheckoutPayment payment;

    public PollingCallback(
            final PaymentVerificationDialog sheet,
            final CFDropCheckoutPayment payment) {
        this.sheet = sheet;
        this.payment = payment;
    }

    @Override
    public final void onComplete() {
        ThreadUtil.runOnUIThread(new B(4, this, payment));
    }

    @Override
    public final void onFail() {
        ThreadUtil.runOnUIThread(new androidx.fragment.app.d(9, this, payment));
    }

    @Override
    public final void onPending() {
    }

}
