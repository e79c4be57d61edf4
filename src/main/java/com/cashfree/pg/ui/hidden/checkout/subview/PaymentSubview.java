package com.cashfree.pg.ui.hidden.checkout.subview;

/** The screen behind the exit dialog. */
public interface PaymentSubview {
    void onExitConfirmed();
}
