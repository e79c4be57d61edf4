/*
 * Handles two clicks on the PaymentOptionsFragment, chosen by kind: 0 passes the click to the
 * payment view model's action handler, and any other value turns on card saving.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.base.models.PaymentOption;
import com.payu.ui.viewmodel.PaymentViewModel;
import com.payu.ui.viewmodel.PaymentViewModel2;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final PaymentOptionsFragment fragment;

    public ClickActionListener(PaymentOptionsFragment paymentOptionsFragment, int i) {
        this.kind = i;
        this.fragment = paymentOptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PaymentViewModel2 paymentViewModel2 = this.fragment.paymentViewModel;
                if (paymentViewModel2 != null) {
                    paymentViewModel2.onActionClicked();
                    return;
                }
                return;
            default:
                PaymentOptionsFragment paymentOptionsFragment = this.fragment;
                // Saving is recorded in three places: the card option, the current payment option
                // if there is one, and saveCardLiveData, so its observers receive TRUE.
                PaymentViewModel cardViewModel = paymentOptionsFragment.cardViewModel;
                if (cardViewModel != null) {
                    cardViewModel.cardOption.setShouldSaveCard(true);
                    PaymentOption paymentOption = cardViewModel.paymentOption;
                    if (paymentOption != null) {
                        paymentOption.setShouldSaveCard(true);
                    }
                    cardViewModel.saveCardLiveData.setValue(Boolean.TRUE);
                }
                // This is called even when there is no card view model, so the fragment's handler
                // runs whatever the view model state.
                paymentOptionsFragment.onSaveCardSelected();
                return;
        }
    }
}
