package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.Drawables;
import com.payu.ui.model.utils.ViewUtils;

/**
 * Tells the user why the EMI cannot go ahead yet (kind 0 and 1 serve the EMI screen's two message
 * streams): a non-null message shows as a snackbar.
 */
public final class EmiValidationObserver implements Observer {
    public final int kind;
    public final EmiTenureFragment fragment;

    public EmiValidationObserver(EmiTenureFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        String message = (String) t;
        if (message != null && fragment.getActivity() != null) {
            ViewUtils.showSnackBar(message, Drawables.payu_emi, fragment.getActivity());
        }
    }
}
