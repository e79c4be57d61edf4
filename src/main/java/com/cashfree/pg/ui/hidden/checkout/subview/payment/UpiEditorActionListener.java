package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.widget.TextView;

import com.cashfree.pg.core.hidden.utils.ValidationUtil;
import com.google.android.material.textfield.TextInputLayout;

public final class UpiEditorActionListener implements TextView.OnEditorActionListener {
    private final UpiPaymentModeView subView;

    public UpiEditorActionListener(UpiPaymentModeView subView) {
        this.subView = subView;
    }

    /**
     * Only the keyboard's Done action is handled. Other actions return false so the default
     * handling still runs.
     */
    public final boolean onEditorAction(android.widget.TextView view, int actionId, android.view.KeyEvent keyEvent) {
        UpiPaymentModeView subView = this.subView;
        // Only the Done action is handled
        if (actionId != android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
            return false;
        }

        // Once past this point, Done always returns true, whether it pays or shows the error.
        String vpaText = subView.vpaInput.getText().toString();
        // Validate the VPA
        if (!androidx.biometric.v.r(vpaText) && ValidationUtil.isUpiVpaValid(vpaText)) {
            // Valid VPA, perform the pay action
            subView.clickListener.onClick(subView.payButton); // Trigger pay action
            return true; // Action consumed
        }

        // Invalid VPA, show an error and consume the action
        TextInputLayout vpaLayout = subView.vpaLayout;
        vpaLayout.setError("Please enter a valid upi id.");
        vpaLayout.setErrorEnabled(true);
        return true;
    }
}
