/*
 * Reacts to LiveData for an EmiTenureFragment, and the constructor's int chooses the action. One
 * action calls the card view model's handleDismiss on every emission and ignores the value. The
 * other dismisses the fragment's bottom sheet when a true value arrives.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.viewmodel.PaymentViewModel;

public final class PaymentDismissObserver implements Observer {
    public final int switching_field;
    public final EmiTenureFragment fragment;

    public PaymentDismissObserver(EmiTenureFragment emiTenureFragment, int i) {
        this.switching_field = i;
        this.fragment = emiTenureFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        com.payu.ui.model.widgets.RoundedCornerBottomSheet bottomSheet;
        switch (this.switching_field) {
            case 0:
                PaymentViewModel paymentViewModel = this.fragment.cardViewModel;
                if (paymentViewModel != null) {
                    paymentViewModel.handleDismiss();
                    return;
                }
                return;
            default:
                // The value is unboxed before the sheet is checked, so a null emission throws even
                // when there is no sheet. False leaves the sheet open.
                if (((Boolean) t).booleanValue() && (bottomSheet = this.fragment.bottomSheet) != null) {
                    bottomSheet.dismiss();
                    return;
                }
                return;
        }
    }
}
