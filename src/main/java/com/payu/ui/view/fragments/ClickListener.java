/*
 * Handles clicks for an EmiTenureFragment, and the constructor's int picks the action. Branch 0
 * confirms saving the card through the card view model, dismisses it and clears the
 * layout-security flag on the activity. Any other value starts the payment through
 * PaymentViewModel2.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.base.models.PaymentOption;
import com.payu.commonui.utils.CommonUIViewUtils;
import com.payu.ui.viewmodel.PaymentViewModel;
import com.payu.ui.viewmodel.PaymentViewModel2;

public final class ClickListener implements View.OnClickListener {
    public final int switching_field;
    public final EmiTenureFragment fragment;

    public ClickListener(EmiTenureFragment emiTenureFragment, int i) {
        this.switching_field = i;
        this.fragment = emiTenureFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PaymentOption paymentOption;
        switch (this.switching_field) {
            case 0:
                PaymentViewModel paymentViewModel = this.fragment.cardViewModel;
                if (paymentViewModel != null) {
                    // In back mode the payment option's save flag is left alone. saveCardLiveData
                    // is still set to TRUE either way, so its observers react in both modes.
                    if (!this.fragment.backMode && (paymentOption = paymentViewModel.paymentOption) != null) {
                        paymentOption.setShouldSaveCard(true);
                    }
                    paymentViewModel.saveCardLiveData.setValue(Boolean.TRUE);
                }
                PaymentViewModel paymentViewModel2 = this.fragment.cardViewModel;
                if (paymentViewModel2 != null) {
                    paymentViewModel2.handleDismiss();
                }
                // This runs even when there is no card view model. requireActivity throws
                // IllegalStateException if the fragment is no longer attached.
                CommonUIViewUtils.updateLayoutSecurity(this.fragment.requireActivity(), false);
                return;
            default:
                PaymentViewModel2 paymentViewModel22 = this.fragment.paymentViewModel2;
                if (paymentViewModel22 != null) {
                    paymentViewModel22.triggerPayment();
                    return;
                }
                return;
        }
    }
}
