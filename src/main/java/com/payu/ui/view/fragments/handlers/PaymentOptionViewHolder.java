package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.payu.ui.viewmodel.PaymentViewModel;

/**
 * The EMI section of the EMI screen: the instalment row (tapping it opens the tenures, its focus
 * highlights it), the chosen tenure's texts, the no-cost and cashback texts, and the section's
 * error view and highlight.
 */
public final class PaymentOptionViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
    public final FragmentActivity activity;
    public PaymentViewModel paymentViewModel;
    public TextView tvTotalAmount;
    public View emiOptionsMainView;
    public View emiInstallment;
    public TextView tvEmiInterest;
    public TextView tvSelectInstallment;
    public TextView tvSelectEmiInstallment;
    public TextView tvNoCostEmi;
    public TextView tvEmiCashBackText;
    public View errorView;
    public View container;
    public TextView titleText;
    public TextView subtitleText;
    public View focusView;

    public PaymentOptionViewHolder(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (paymentViewModel != null) {
            paymentViewModel.showTenureList();
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (paymentViewModel != null) {
            paymentViewModel.emiInfoTooltip.setValue(hasFocus);
        }
    }
}
