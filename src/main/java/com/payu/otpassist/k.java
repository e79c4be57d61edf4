package com.payu.otpassist;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Merged observer (R8 name k) of the EMI screen: kind selects what target is and which of its views
 * the value goes to. 2: a verified PAN has no error.
 */
public final class k implements Observer {
    public final Object target;
    public final int kind;

    public k(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 2:
                com.payu.ui.view.fragments.handlers.PanNumberHandler handler = (com.payu.ui.view.fragments.handlers.PanNumberHandler) target;
                if (Boolean.TRUE.equals(t) && handler.panErrorText != null) handler.panErrorText.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
