// Compile-only stand-in for a com.payu view model (R8 name z0), as androidx.activity.k uses it.
package com.payu.ui.viewmodel;

import com.payu.base.models.PaymentOption;

public class z0 {
    public PaymentOption f_3;

    public void f0() {
    }
}
