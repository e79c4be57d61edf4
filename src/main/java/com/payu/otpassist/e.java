package com.payu.otpassist;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Merged observer (R8 name e) of the EMI screen: kind selects what target is and which of its views
 * the value goes to. 5: the card number's row shown or not; 7: the chosen tenure (or the prompt); 6: the mobile number's error.
 */
public final class e implements Observer {
    public final Object target;
    public final int kind;

    public e(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 5:
                com.payu.ui.view.fragments.handlers.CardNumberHandler cardHandler = (com.payu.ui.view.fragments.handlers.CardNumberHandler) target;
                if (cardHandler.cardNumberContainer != null) cardHandler.cardNumberContainer.setVisibility(Boolean.FALSE.equals(t) ? View.GONE : View.VISIBLE);
                break;
            case 6:
                com.payu.ui.view.fragments.handlers.MobileNumberHandler mobileHandler = (com.payu.ui.view.fragments.handlers.MobileNumberHandler) target;
                if (mobileHandler.mobileNumberEditText != null) mobileHandler.mobileNumberEditText.setError((String) t);
                break;
            case 7:
                com.payu.ui.view.fragments.handlers.PaymentOptionViewHolder holder = (com.payu.ui.view.fragments.handlers.PaymentOptionViewHolder) target;
                if (holder.tvSelectInstallment != null) {
                    holder.tvSelectInstallment.setText(t != null ? (String) t : holder.tvSelectInstallment.getContext().getString(com.payu.ui.R.string.payu_select_installment));
                }
                break;
            default:
                break;
        }
    }
}
