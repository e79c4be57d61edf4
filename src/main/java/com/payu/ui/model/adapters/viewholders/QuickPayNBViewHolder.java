package com.payu.ui.model.adapters.viewholders;

import android.view.View;

// Placeholder of the quick-pay net-banking row's holder, whose click (MultiClickListener's last branch) nothing
// creates: no adapter here makes such rows.
public class QuickPayNBViewHolder {
    public static void d(com.payu.base.models.PaymentOption option, QuickPayNBViewHolder holder, View view) {
    }
}
