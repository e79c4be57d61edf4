// Compile-only stand-in for a com.payu view model (R8 name z0), as androidx.activity.k and the drop-in
// checkout's merged click listeners (OnClickDispatcher kind 6, CheckoutDialogClickListener kind 3) use it.
package com.payu.ui.viewmodel;

import com.payu.base.models.PaymentOption;

public class z0 {
    public PaymentOption f_3;

    public void f0() {
    }

    public void R(boolean show) {
    }

    public void showChangeOfferView(boolean show) {
    }
}
