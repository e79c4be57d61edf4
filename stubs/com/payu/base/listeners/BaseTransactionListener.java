// Compile-only stand-in for com.payu's transaction listener (issue 3 writes it), as
// androidx.activity.p kind 6 calls it.
package com.payu.base.listeners;

public interface BaseTransactionListener {
    void onPaymentFailure(Object response);
}
