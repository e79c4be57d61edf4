// Placeholder, compile-only, for the first-commit EmiTenureFragment (com.payu, still in
// pending.txt): paymentViewModel is what a branch of ViewClickHandler that no drop-in checkout job
// takes reads. Delete this file when the real class is built.
package com.payu.ui.view.fragments;

public class EmiTenureFragment extends androidx.fragment.app.Fragment {
    public com.payu.ui.viewmodel.PaymentViewModel2 paymentViewModel;
}
