package com.payu.otpassist;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Merged observer (R8 name K) of the EMI screen: kind selects what target is and which of its views
 * the value goes to. 2: the chosen tenure's label shows once a tenure is chosen.
 */
public final class K implements Observer {
    public final Object target;
    public final int kind;

    public K(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 2:
                com.payu.ui.view.fragments.handlers.PaymentOptionViewHolder holder = (com.payu.ui.view.fragments.handlers.PaymentOptionViewHolder) target;
                if (holder.tvSelectEmiInstallment != null) holder.tvSelectEmiInstallment.setVisibility(t != null ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }
}
