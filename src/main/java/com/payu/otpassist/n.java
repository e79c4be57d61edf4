package com.payu.otpassist;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Merged observer (R8 name n) of the EMI screen: kind selects what target is and which of its views
 * the value goes to. 3: a known expiry's row is not asked for; 4: the EMI section shows with tenures.
 */
public final class n implements Observer {
    public final Object target;
    public final int kind;

    public n(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 3:
                com.payu.ui.view.fragments.handlers.ExpiryCvvHandler handler = (com.payu.ui.view.fragments.handlers.ExpiryCvvHandler) target;
                int visibility = Boolean.TRUE.equals(t) ? View.GONE : View.VISIBLE;
                if (handler.expiryContainer != null) handler.expiryContainer.setVisibility(visibility);
                if (handler.expiryLabel != null) handler.expiryLabel.setVisibility(visibility);
                break;
            case 4:
                com.payu.ui.view.fragments.handlers.PaymentOptionViewHolder holder = (com.payu.ui.view.fragments.handlers.PaymentOptionViewHolder) target;
                java.util.List<?> tenures = (java.util.List<?>) t;
                if (holder.emiOptionsMainView != null) holder.emiOptionsMainView.setVisibility(tenures == null || tenures.isEmpty() ? View.GONE : View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
