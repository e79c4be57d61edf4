/*
 * When the success animation ends, posts an i task built with 9, this listener and the payment
 * onto successLayout, to run 1,000 ms later on that view's thread. successLayout is assigned in
 * the dialog's onCreate, so the animation must run after that.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

/**
 * Waits a second after the success animation ends before finishing the verification.
 */
public final class DismissAnimationListener extends AnimatorListenerAdapter {

    public final PaymentVerificationDialog sheet;
    public final CFDropCheckoutPayment payment;

    public DismissAnimationListener(final PaymentVerificationDialog sheet, final CFDropCheckoutPayment payment) {
        this.sheet = sheet;
        this.payment = payment;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        super.onAnimationEnd(animation);

        sheet.successLayout.postDelayed(
                new androidx.appcompat.app.i(9, this, payment), 1_000);
    }
}
