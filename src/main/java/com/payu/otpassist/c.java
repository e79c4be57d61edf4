package com.payu.otpassist;


import androidx.lifecycle.Observer;

/**
 * Merged observer (R8 name c) of the EMI screen: kind selects what target is and which of its views
 * the value goes to. 5: the card number field takes the focus; 6: the keyboard goes while the save-card nudge shows.
 */
public final class c implements Observer {
    public final Object target;
    public final int kind;

    public c(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 5:
                com.payu.ui.view.fragments.handlers.CardNumberHandler handler = (com.payu.ui.view.fragments.handlers.CardNumberHandler) target;
                if (Boolean.TRUE.equals(t) && handler.cardNumberEditText != null) handler.cardNumberEditText.requestFocus();
                break;
            case 6:
                com.payu.ui.view.fragments.EmiTenureFragment fragment = (com.payu.ui.view.fragments.EmiTenureFragment) target;
                if (Boolean.TRUE.equals(t) && fragment.getActivity() != null) com.payu.ui.model.utils.ViewUtils.hideSoftKeyboard(fragment.getActivity());
                break;
            default:
                break;
        }
    }
}
