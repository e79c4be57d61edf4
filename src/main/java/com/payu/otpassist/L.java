package com.payu.otpassist;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Merged observer (R8 name L) of the EMI screen: kind selects what target is and which of its views
 * the value goes to. 2: the interest text shows only with a tenure.
 */
public final class L implements Observer {
    public final Object target;
    public final int kind;

    public L(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 2:
                com.payu.ui.view.fragments.handlers.PaymentOptionViewHolder holder = (com.payu.ui.view.fragments.handlers.PaymentOptionViewHolder) target;
                if (holder.tvEmiInterest != null) holder.tvEmiInterest.setVisibility(t != null ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }
}
