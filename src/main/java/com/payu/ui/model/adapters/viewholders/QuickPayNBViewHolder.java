package com.payu.ui.model.adapters.viewholders;

import android.view.View;

// Placeholder of a checkout class (R8 name QuickPayNBViewHolder) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class QuickPayNBViewHolder {
    public static void d(com.payu.base.models.PaymentOption option, QuickPayNBViewHolder holder, View view) {
    }
}
