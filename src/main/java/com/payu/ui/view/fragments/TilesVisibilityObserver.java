/*
 * Boolean LiveData observer for PaymentOptionFragment with two roles chosen by type. On true, type
 * 0 reveals the TPV info text and layout, sets the summary string, and fills the
 * recommended-options RecyclerView with horizontal tiles built from the checkout view model's TPV
 * options; on false it changes nothing. Any other type shows or hides the phone settings layout.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.StringIds;
import com.payu.ui.model.adapters.HorizontalTilesAdapter;
import com.payu.ui.viewmodel.PaymentViewModel2;

import java.util.ArrayList;

public final class TilesVisibilityObserver implements Observer {
    public final int type;
    public final PaymentOptionFragment owner;

    public TilesVisibilityObserver(PaymentOptionFragment paymentOptionFragment, int i) {
        this.type = i;
        this.owner = paymentOptionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is unboxed in both types, so a null emission throws.
        Boolean value = (Boolean) obj;
        switch(this.type) {
            case 0:
                PaymentOptionFragment paymentOptionFragment = this.owner;
                if (value.booleanValue()) {
                    View view = paymentOptionFragment.tvTpvInfo;
                    if (view != null) view.setVisibility(View.VISIBLE);
                    View tpvSummaryLayout = paymentOptionFragment.tpvLayout;

                    if (tpvSummaryLayout != null) tpvSummaryLayout.setVisibility(View.VISIBLE);
                    TextView textView = paymentOptionFragment.tvTpvInfo;
                    if (textView != null) {
                        textView.setText(paymentOptionFragment.requireContext().getString(StringIds.payu_tpv_info_summary));
                    }

                    PaymentViewModel2 paymentViewModel2 = paymentOptionFragment.checkoutPaymentViewModel;
                    // Starts as an empty list, so the adapter still gets a non-null list when the
                    // view model or its TPV options are missing.
                    ArrayList tpvOptions = new ArrayList<>();
                    if (paymentViewModel2 != null) {
                        ArrayList tpvOptions2 = paymentViewModel2.getTpvOptions();
                        if (tpvOptions2 != null) {
                            tpvOptions = tpvOptions2;
                        }
                    }

                    // Each true value builds a new adapter, which replaces whatever the recycler
                    // held before.
                    HorizontalTilesAdapter horizontalTilesAdapter = new HorizontalTilesAdapter(tpvOptions);
                    // A tile goes where the same tile goes on the recommended list.
                    horizontalTilesAdapter.setOnItemClickListener(new PaymentModeClickHandler(paymentOptionFragment));
                    RecyclerView recyclerView = paymentOptionFragment.recommendedOptionsRecycler;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(horizontalTilesAdapter);
                    }
                }
                break;
            default:
                // Unlike type 0, a false value here actively hides the layout.
                if (value.booleanValue()) {
                    View view2 = this.owner.phoneSettingsLayout;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    }
                } else {
                    View view3 = this.owner.phoneSettingsLayout;
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
