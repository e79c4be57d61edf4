/*
 * Reacts to LiveData values for the GlobalVaultFragment, with kind choosing the branch: 0 shows or
 * hides the suggestions list, and any other value handles a payment option being picked. For a
 * true value in the second branch it sets the shared InternalConfig selected flag and asks the
 * payment view model to validate the offer. It then notifies the fragment and sends the input
 * field's current text back to the input view model.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.InternalConfig;
import com.payu.ui.model.adapters.HorizontalAdapter;
import com.payu.ui.viewmodel.InputViewModel;
import com.payu.ui.viewmodel.PaymentViewModel2;

public final class AdapterSelectObserver implements Observer {
    public final int kind;
    public final GlobalVaultFragment fragment;

    public AdapterSelectObserver(GlobalVaultFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each value is cast straight to Boolean, so a null value would throw on unboxing in both
        // branches.
        switch (this.kind) {
            case 0:
                if (!((Boolean) obj).booleanValue()) {
                    View view = this.fragment.suggestionsList;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                GlobalVaultFragment fragment = this.fragment;
                RecyclerView recyclerView = fragment.suggestionsList;
                if (recyclerView != null) {
                    // A fresh adapter over the input view model's filtered handles is attached on
                    // every true value, so each one rebinds the list to the current filtered
                    // handles.
                    recyclerView.setAdapter(new HorizontalAdapter(fragment.inputViewModel.filteredHandles, new androidx.compose.foundation.U(fragment, 5)));
                }
                View view2 = fragment.suggestionsList;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                if (((Boolean) obj).booleanValue()) {
                    // The flag is set before validation runs; OfferDisplayObserver requests its
                    // own validation only while this flag is true, and
                    // PaymentOptionDeselectObserver clears it.
                    InternalConfig.INSTANCE.setPaymentOptionSelected(true);
                    GlobalVaultFragment fragment2 = this.fragment;
                    PaymentViewModel2 paymentViewModel2 = fragment2.paymentViewModel;
                    if (paymentViewModel2 != null) {
                        InputViewModel inputViewModel = fragment2.inputViewModel;
                        paymentViewModel2.validateOffer(inputViewModel != null ? inputViewModel.paymentOption : null, Boolean.FALSE);
                    }
                    fragment2.onPaymentOptionSelected();
                    InputViewModel inputViewModel2 = fragment2.inputViewModel;
                    if (inputViewModel2 != null) {
                        EditText editText = fragment2.inputField;
                        // This runs last, so the input view model handles the current text after
                        // the selection and validation calls above have been made.
                        inputViewModel2.onInputChanged(String.valueOf(editText != null ? editText.getText() : null), false);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
