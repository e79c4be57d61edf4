/*
 * Keeps the UPI collect pay button in step with the typed VPA on every edit. It clears any shown
 * error and retags the button with a UPI_COLLECT tag carrying the current text. It enables the
 * button only when v.r returns false and ValidationUtil accepts the VPA.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.text.Editable;
import android.text.TextWatcher;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.utils.ValidationUtil;

public final class UpiTextWatcher implements TextWatcher {
    private final UpiPaymentModeView subView;

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public UpiTextWatcher(UpiPaymentModeView subView) {
        this.subView = subView;
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String vpa = charSequence.toString();
        UpiPaymentModeView subView = this.subView;
        subView.vpaLayout.setError("");
        subView.vpaLayout.setErrorEnabled(false);
        // The tag is replaced even for invalid text, so it always holds the latest input.
        subView.payButton.setTag(
                new UpiPaymentModeView.PaymentModeTag(PaymentMode.UPI_COLLECT, vpa, null, "UPI"));
        subView.payButton
                .setEnabled(!androidx.biometric.v.r(vpa)
                        && ValidationUtil.isUpiVpaValid(vpa));
    }
}
