/*
 * Click handler for PaymentOptionFragment with two actions chosen by type. Type 0 opens a new
 * SavedCardsFragment through the checkout view model and passes the current saved cards as a
 * parcelable list argument. Any other type records user consent as false through Utils.
 */
package com.payu.ui.view.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.payu.ui.model.utils.Utils;
import com.payu.ui.viewmodel.PaymentViewModel2;

import java.util.ArrayList;

public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final PaymentOptionFragment owner;

    public ViewClickListener(PaymentOptionFragment owner, int i) {
        this.type = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                PaymentOptionFragment paymentOptionFragment = this.owner;
                PaymentViewModel2 paymentViewModel2 = paymentOptionFragment.checkoutPaymentViewModel;
                ArrayList arrayList = null;
                if (paymentViewModel2 != null) {
                    LiveData liveData = paymentViewModel2.savedCards;
                    if (liveData != null) {
                        // The LiveData value is read once, so the new fragment gets a snapshot. It
                        // is null when the view model, the LiveData or its value is missing.
                        arrayList = (ArrayList) liveData.getValue();
                    }
                }
                SavedCardsFragment allSavedCardsFragment = new SavedCardsFragment();
                Bundle bundle = new Bundle();
                // The key is written even when the list is null, so the new fragment always finds
                // the argument key.
                bundle.putParcelableArrayList("PayUSavedCards", arrayList);
                allSavedCardsFragment.setArguments(bundle);
                PaymentViewModel2 paymentViewModel22 = paymentOptionFragment.checkoutPaymentViewModel;
                if (paymentViewModel22 != null) {
                    // Without a checkout view model, the fragment is built but never opened.
                    paymentViewModel22.openFragment(allSavedCardsFragment, null, null);
                    break;
                }
                break;
            default:
                // requireContext throws IllegalStateException if the fragment is not attached when
                // clicked.
                Utils.INSTANCE.storeUserConsent(this.owner.requireContext(), false);
                break;
        }
    }
}
