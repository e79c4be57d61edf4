/*
 * Reacts to LiveData for an EmiTenureFragment. Constructor value 0 resets the card view model's
 * tenure on true. Any other value enables or disables payButton to match the emitted Boolean.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.PaymentViewModel;

public final class ViewEnabledObserver implements Observer {
    public final int switching_field;
    public final EmiTenureFragment fragment;

    public ViewEnabledObserver(EmiTenureFragment emiTenureFragment, int i) {
        this.switching_field = i;
        this.fragment = emiTenureFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        switch (this.switching_field) {
            case 0:
                // False does nothing here, and a null emission throws when unboxed.
                if (((Boolean) t).booleanValue()) {
                    PaymentViewModel paymentViewModel = this.fragment.cardViewModel;
                    if (paymentViewModel != null) {
                        paymentViewModel.resetTenure();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Both states are handled, so payButton follows every emission instead of only
                // being switched on.
                if (((Boolean) t).booleanValue()) {
                    ViewUtils.INSTANCE.enableView(this.fragment.payButton);
                    return;
                } else {
                    ViewUtils.INSTANCE.disableView(this.fragment.payButton);
                    return;
                }
        }
    }
}
