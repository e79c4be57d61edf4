package com.payu.otpassist;


import androidx.lifecycle.Observer;

/**
 * Merged observer (R8 name d) of the EMI screen: kind selects what target is and which of its views
 * the value goes to. 6: the chosen tenure's interest text.
 */
public final class d implements Observer {
    public final Object target;
    public final int kind;

    public d(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 6:
                com.payu.ui.view.fragments.handlers.PaymentOptionViewHolder holder = (com.payu.ui.view.fragments.handlers.PaymentOptionViewHolder) target;
                if (holder.tvEmiInterest != null) holder.tvEmiInterest.setText((String) t);
                break;
            default:
                break;
        }
    }
}
