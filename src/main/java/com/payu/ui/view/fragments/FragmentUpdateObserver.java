/*
 * Combines three observers for the GlobalVaultFragment, chosen by kind: 0 caps the input field's
 * length, 1 shows the TPV section with its tiles, and any other value calls proceed on true. Each
 * branch casts the value to Integer or Boolean, so a value of the other type, or a null, throws.
 */
package com.payu.ui.view.fragments;

import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.StringIds;
import com.payu.ui.model.adapters.HorizontalTilesAdapter;
import com.payu.ui.viewmodel.PaymentViewModel2;

import java.util.ArrayList;

public final class FragmentUpdateObserver implements Observer {
    public final int kind;
    public final GlobalVaultFragment fragment;

    public FragmentUpdateObserver(GlobalVaultFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList arrayList;
        switch (this.kind) {
            case 0:
                Integer integer = (Integer) obj;
                GlobalVaultFragment fragment = this.fragment;
                TextView textView = fragment.inputField;
                if (textView != null) {
                    int intValue = integer.intValue();
                    // setFilters replaces any filter already on the field with this single one; a
                    // value of 10, for example, limits the field to 10 characters from then on.
                    textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(intValue)});
                    return;
                }
                return;
            case 1:
                // A false value does nothing here; this branch only ever shows the TPV layout and
                // never hides it.
                if (((Boolean) obj).booleanValue()) {
                    GlobalVaultFragment fragment2 = this.fragment;
                    PaymentViewModel2 paymentViewModel2 = fragment2.paymentViewModel;
                    // Falls back to an empty list when there is no view model or no TPV options,
                    // so the adapter below always gets a non-null list.
                    if (paymentViewModel2 == null || (arrayList = paymentViewModel2.getTpvOptions()) == null) {
                        arrayList = new ArrayList();
                    }
                    View view = fragment2.tpvLayout;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    TextView textView2 = fragment2.tpvSummaryText;
                    if (textView2 != null) {
                        textView2.setText(fragment2.requireContext().getString(StringIds.payu_tpv_info_summary));
                    }
                    RecyclerView recyclerView = fragment2.tpvTilesList;
                    if (recyclerView != null) {
                        // A new layout manager and a new adapter are set on every true value,
                        // replacing the ones set before.
                        recyclerView.setLayoutManager(new LinearLayoutManager(fragment2.getContext(), RecyclerView.HORIZONTAL, false));
                    }
                    HorizontalTilesAdapter horizontalTilesAdapter = new HorizontalTilesAdapter(arrayList);
                    RecyclerView recyclerView2 = fragment2.tpvTilesList;
                    if (recyclerView2 != null) {
                        recyclerView2.setAdapter(horizontalTilesAdapter);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (((Boolean) obj).booleanValue()) {
                    this.fragment.proceed();
                    return;
                }
                return;
        }
    }
}
