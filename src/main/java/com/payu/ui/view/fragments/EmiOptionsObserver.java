/*
 * Copies EMI data into an EmiTenureFragment. Branch 0 stores the selected EMIOption as it arrives,
 * and any other constructor value rebuilds the fragment's EMI list from a list of payment options.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.EMIOption;
import com.payu.base.models.PaymentOption;

import java.util.ArrayList;

public final class EmiOptionsObserver implements Observer {
    public final int switching_field;
    public final EmiTenureFragment fragment;

    public EmiOptionsObserver(EmiTenureFragment emiTenureFragment, int i) {
        this.switching_field = i;
        this.fragment = emiTenureFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        EmiTenureFragment emiTenureFragment = this.fragment;
        switch (this.switching_field) {
            case 0:
                EMIOption eMIOption = (EMIOption) t;
                emiTenureFragment.selectedEmiOption = eMIOption;
                return;
            default:
                ArrayList arrayList = (ArrayList) t;
                // The list is replaced with a new empty one before it is filled, so a null update
                // leaves the fragment with an empty list rather than the earlier entries.
                emiTenureFragment.emiList = new ArrayList<>();
                if (arrayList != null) {
                    for (PaymentOption paymentOption : (Iterable<PaymentOption>) arrayList) {
                        EMIOption eMIOption2 = (EMIOption) paymentOption;
                        ArrayList<EMIOption> arrayList2 = emiTenureFragment.emiList;
                        if (arrayList2 != null) {
                            // Each entry must be an EMIOption or the cast throws
                            // ClassCastException. The list stores the result of clone(), not the
                            // emitted reference.
                            arrayList2.add((EMIOption) eMIOption2.clone());
                        }
                    }
                    return;
                }
                return;
        }
    }
}
