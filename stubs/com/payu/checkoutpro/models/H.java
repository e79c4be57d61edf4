// Compile-only stand-in for a com.payu checkout model (issue 3 writes it), as androidx.activity.p
// kind 6 reads it.
package com.payu.checkoutpro.models;

import com.payu.base.listeners.BaseTransactionListener;

public class H {
    public BaseTransactionListener j_3;
}
