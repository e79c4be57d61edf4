package com.payu.ui.model.adapters.viewholders;

import android.view.View;

// Placeholder of a checkout class (R8 name OfferViewHolder) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class OfferViewHolder {
    public static void b(com.payu.ui.model.listeners.OnNetBankingAdapterListener listener, View view) {
    }

    public static void onItemClick(com.payu.ui.model.listeners.OnNetBankingAdapterListener listener, View view) {
    }
}
