package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;

// Placeholder of a checkout screen (R8 name y0) whose click pays with its card view model w
// (CheckoutDialogClickListener's last branch, which nothing creates). The code does not say which screen: both
// readable screens holding such a view model (PaymentOptionsFragment, EmiTenureFragment) pay that way.
public class y0 extends Fragment {
    public com.payu.ui.viewmodel.PaymentViewModel w;
}
