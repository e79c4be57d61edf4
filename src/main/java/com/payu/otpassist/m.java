package com.payu.otpassist;


import androidx.lifecycle.Observer;

/**
 * Merged observer (R8 name m) of the EMI screen: kind selects what target is and which of its views
 * the value goes to. 2: the CVV into its field.
 */
public final class m implements Observer {
    public final Object target;
    public final int kind;

    public m(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 2:
                com.payu.ui.view.fragments.handlers.ExpiryCvvHandler handler = (com.payu.ui.view.fragments.handlers.ExpiryCvvHandler) target;
                if (handler.cvvEditText != null) handler.cvvEditText.setText((String) t);
                break;
            default:
                break;
        }
    }
}
