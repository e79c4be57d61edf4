package com.cashfree.pg.ui.hidden.checkout.subview;

/** What the checkout runs when the customer presses back: c() closes it. */
public interface a {
    void c();
}
