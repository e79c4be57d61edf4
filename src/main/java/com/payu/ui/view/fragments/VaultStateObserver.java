/*
 * Observes two values for EmiTenureFragment, picked by kind. Kind 0 takes a Boolean: true
 * refreshes the global vault phone. False shows or hides the vault row by whether a phone number
 * is saved, then re-posts the selected payment option with its error cleared. Any other kind takes
 * the processing fee title and shows it, or hides the fee layout on null.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.payu.base.models.PaymentOption;
import com.payu.ui.ViewIds;
import com.payu.ui.viewmodel.PaymentViewModel2;

public final class VaultStateObserver implements Observer {
    public final int kind;
    public final EmiTenureFragment host;

    public VaultStateObserver(EmiTenureFragment emiTenureFragment, int i) {
        this.kind = i;
        this.host = emiTenureFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LiveData<String> liveData;
        String phone;
        switch (this.kind) {
            case 0:
                EmiTenureFragment fragment = this.host;
                // True only refreshes the phone display; the view lookup, visibility change and
                // error reset below run only on false.
                if (((Boolean) obj).booleanValue()) {
                    fragment.updateGlobalVaultPhone();
                    return;
                }
                // The vault row is looked up from the fragment's root view and cached in
                // globalVaultView. It stays null while the fragment has no view and is looked up
                // again on the next change.
                if (fragment.globalVaultView == null) {
                    View root = fragment.getView();
                    fragment.globalVaultView = root != null ? root.findViewById(ViewIds.rlGlobalVaultPhoneStting) : null;
                }
                PaymentViewModel2 paymentViewModel = fragment.paymentViewModel;
                // The row is shown and refreshed only when a non-empty global vault number is
                // saved; otherwise it is hidden.
                if (paymentViewModel == null || (liveData = paymentViewModel.getGlobalVaultPhoneNumber()) == null || (phone = liveData.getValue()) == null || phone.length() == 0) {
                    View view = fragment.globalVaultView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                } else {
                    View vaultView = fragment.globalVaultView;
                    if (vaultView != null) {
                        vaultView.setVisibility(View.VISIBLE);
                    }
                    fragment.updateGlobalVaultPhone();
                }
                // The selected option's error is set to an empty string and the option is
                // re-posted, so observers of paymentOptionLiveData get it again.
                PaymentViewModel2 viewModel = fragment.paymentViewModel;
                if (viewModel != null) {
                    MutableLiveData<PaymentOption> paymentOptionLiveData = viewModel.paymentOptionLiveData;
                    PaymentOption paymentOption = viewModel.getSelectedPaymentOption();
                    if (paymentOption != null) {
                        paymentOption.setError("");
                    }
                    paymentOptionLiveData.setValue(paymentOption);
                    return;
                }
                return;
            default:
                EmiTenureFragment feeFragment = this.host;
                String str = (String) obj;
                // Any non-null title, even an empty one, shows the fee layout; null hides it.
                if (str != null) {
                    View feeLayout = feeFragment.processingFeeLayout;
                    if (feeLayout != null) {
                        feeLayout.setVisibility(View.VISIBLE);
                    }
                    TextView textView = feeFragment.processingFeeTitle;
                    if (textView != null) {
                        textView.setText(str);
                        return;
                    }
                    return;
                }
                View hiddenLayout = feeFragment.processingFeeLayout;
                if (hiddenLayout != null) {
                    hiddenLayout.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
