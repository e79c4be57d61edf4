package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

import com.payu.base.models.PaymentOption;
import com.payu.ui.view.fragments.EmiTenureFragment;
import com.payu.ui.viewmodel.PaymentViewModel;

/**
 * Click listener (R8 name h) whose kind selects the action on target. Kind 5 is the save-card
 * nudge's "continue without saving": the card is not saved, the sheet closes and the payment goes ahead.
 */
public final class h implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public h(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 5) {
            PaymentViewModel viewModel = ((EmiTenureFragment) target).cardViewModel;
            if (viewModel != null) {
                PaymentOption option = viewModel.paymentOption;
                if (option != null) {
                    option.setShouldSaveCard(false);
                }
                viewModel.handleDismiss();
            }
        }
    }
}
