/*
 * Routes focus changes to one of several targets, chosen by kind. Kind 0 shows card form errors
 * when a field gains focus. Kinds 1 and 2 store a field name while focused and null otherwise,
 * then call the target's a. Other kinds pass the event to ExpiryDateEditText.c.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

import com.reactnativestripesdk.j;
import com.reactnativestripesdk.p;
import com.stripe.android.view.CardInputListener;
import com.stripe.android.view.ExpiryDateEditText;

public final class PaymentFocusChangeListener implements View.OnFocusChangeListener {

    public final int kind;
    public final Object target;

    public PaymentFocusChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                CardPaymentModeView payment = (CardPaymentModeView) target;
                // Only gaining focus triggers checks. showErrors(4) flags the holder, number and
                // expiry fields, so leaving the field shows nothing new.
                if(hasFocus) {
                    payment.showErrors(4);
                }
                break;
            }
            case 1: {
                // Stores "PostalCode" while focused and null once focus is lost, then calls a so
                // the target acts on the new value.
                String focusField = hasFocus ? "PostalCode" : null;
                j field = (j) target;
                field.h = focusField;
                field.a();
                break;
            }
            case 2: {
                // Same pattern as kind 1, using the library's CardNumber focus-field name.
                String focusField = hasFocus ? CardInputListener.FocusField.CardNumber.toString() : null;
                p field = (p) target;
                field.d = focusField;
                field.a();
                break;
            }
            default:
                // Passes the view and focus state to the static ExpiryDateEditText.c.
                ExpiryDateEditText.c((ExpiryDateEditText) target, view, hasFocus);
                break;
        }
    }
}
