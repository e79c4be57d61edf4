/*
 * Reacts to LiveData for a PaymentOptionsFragment, and the constructor's int picks one of three
 * reactions. The first hides the soft keyboard and clears card-number focus on true. The second
 * records keyboard visibility on the fragment. The third shows a non-empty String in the error
 * layout.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.ui.model.utils.ViewUtils;

public final class KeyboardObserver implements Observer {
    public final int switching_field;
    public final PaymentOptionsFragment fragment;

    public KeyboardObserver(PaymentOptionsFragment paymentOptionsFragment, int i) {
        this.switching_field = i;
        this.fragment = paymentOptionsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        switch (this.switching_field) {
            case 0:
                if (((Boolean) t).booleanValue()) {
                    ViewUtils.INSTANCE.hideSoftKeyboard(this.fragment.getActivity());
                    // cardNumberInput is used without a null check, so this branch needs the
                    // fragment's views to exist.
                    this.fragment.cardNumberInput.clearFocus();
                    return;
                }
                return;
            case 1:
                Boolean bool = (Boolean) t;
                PaymentOptionsFragment paymentOptionsFragment = this.fragment;
                // Unboxing means a null emission throws NullPointerException.
                paymentOptionsFragment.keyboardVisible = bool.booleanValue();
                return;
            default:
                String str = (String) t;
                // Null or empty strings are ignored and do not hide an error layout that is
                // already visible.
                if (str != null && str.length() > 0) {
                    View view = this.fragment.errorLayout;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    TextView textView = this.fragment.errorMessageText;
                    if (textView != null) {
                        textView.setText(str);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
