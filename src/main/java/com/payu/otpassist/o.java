package com.payu.otpassist;


import androidx.lifecycle.Observer;

/**
 * Merged observer (R8 name o) of the EMI screen: kind selects what target is and which of its views
 * the value goes to. 3: a known card's number, shown but not typed; 4: the prompt while no tenure is chosen.
 */
public final class o implements Observer {
    public final Object target;
    public final int kind;

    public o(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 3:
                com.payu.ui.view.fragments.handlers.CardNumberHandler handler = (com.payu.ui.view.fragments.handlers.CardNumberHandler) target;
                if (handler.cardNumberEditText != null) {
                    handler.cardNumberEditText.removeTextChangedListener(handler.cardNumberWatcher);
                    handler.cardNumberEditText.setText((String) t);
                    handler.cardNumberEditText.setEnabled(false);
                }
                break;
            case 4:
                com.payu.ui.view.fragments.handlers.PaymentOptionViewHolder holder = (com.payu.ui.view.fragments.handlers.PaymentOptionViewHolder) target;
                if (holder.tvSelectInstallment != null && holder.paymentViewModel != null && holder.paymentViewModel.selectedEmi == null) {
                    holder.tvSelectInstallment.setText(com.payu.ui.R.string.payu_select_installment);
                }
                break;
            default:
                break;
        }
    }
}
