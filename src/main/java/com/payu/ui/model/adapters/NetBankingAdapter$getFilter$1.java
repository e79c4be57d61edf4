package com.payu.ui.model.adapters;

import android.os.Handler;
import android.os.Looper;
import android.widget.Filter;

import com.payu.base.models.PaymentOption;

import java.util.ArrayList;

/**
 * The search of a bank list (NetBankingAdapter.getFilter): keeps the banks whose name holds the
 * text, then has the list show them (a, the runnable that androidx.media3.common.util.t kind 6 runs).
 */
public final class NetBankingAdapter$getFilter$1 extends Filter {
    private final NetBankingAdapter adapter;

    public NetBankingAdapter$getFilter$1(NetBankingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence text) {
        FilterResults results = new FilterResults();
        ArrayList<PaymentOption> banks = adapter.search(text);
        results.values = banks;
        results.count = banks.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence text, FilterResults results) {
        adapter.filteredBanks = (ArrayList<PaymentOption>) results.values;
        new Handler(Looper.getMainLooper()).post(new androidx.media3.common.util.t(adapter, 6));
    }

    public static void a(NetBankingAdapter adapter) {
        adapter.notifyDataSetChanged();
    }
}
