package com.payu.otpassist;


import androidx.lifecycle.Observer;

/**
 * Merged observer (R8 name l) of the EMI screen: kind selects what target is and which of its views
 * the value goes to. 2: the known expiry into its field.
 */
public final class l implements Observer {
    public final Object target;
    public final int kind;

    public l(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 2:
                com.payu.ui.view.fragments.handlers.ExpiryCvvHandler handler = (com.payu.ui.view.fragments.handlers.ExpiryCvvHandler) target;
                if (handler.expiryEditText != null) handler.expiryEditText.setText((String) t);
                break;
            default:
                break;
        }
    }
}
