/*
 * Lets one OnFocusChangeListener class serve several views. The type fixed at construction picks
 * the branch, and target must be of the class that branch casts it to, otherwise the first focus
 * change throws ClassCastException.
 */
package com.cashfree.pg.core.api.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.biometric.v;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiPaymentModeView;
import com.reactnativestripesdk.j;
import com.stripe.android.view.CardInputWidget;
import com.stripe.android.view.StripeEditText;

/* Routes a focus change to the handler selected by type. */
public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int type;
    public final Object target;

    public FocusChangeDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                CFCardNumberView.handleFocusChange((CFCardNumberView) this.target, view, hasFocus);
                return;
            case 1:
                UpiPaymentModeView upiPaymentModeView = (UpiPaymentModeView) this.target;
                // Leaving the field hides the keyboard for its window, and entering it calls
                // resetSelection("vpa"). In both cases the pay button is then disabled if v.r
                // returns true for the entered text; this branch never enables the button.
                if (!hasFocus) {
                    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } else {
                    upiPaymentModeView.resetSelection("vpa");
                }
                if (v.r(upiPaymentModeView.vpaInput.getText().toString())) {
                    upiPaymentModeView.payButton.setEnabled(false);
                }
                return;
            case 2:
                // Focus stores "CardNumber" in h and blur stores null, then a() runs.
                String focusedField = hasFocus ? "CardNumber" : null;
                j stripeView = (j) this.target;
                stripeView.h = focusedField;
                stripeView.a();
                return;
            case 3:
                CardInputWidget.n((CardInputWidget) this.target, view, hasFocus);
                return;
            // Any type other than 0 to 3 lands here.
            default:
                StripeEditText.b((StripeEditText) this.target, view, hasFocus);
                return;
        }
    }
}
