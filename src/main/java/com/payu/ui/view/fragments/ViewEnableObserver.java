/*
 * Two observers for PaymentOptionsFragment2, picked by kind. Kind 0 enables the pay button on true
 * and disables it on false through ViewUtils. Any other kind sets the received String, null
 * included, as the title text.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.ui.model.utils.ViewUtils;

public final class ViewEnableObserver implements Observer {
    public final int kind;
    public final PaymentOptionsFragment2 host;

    public ViewEnableObserver(PaymentOptionsFragment2 paymentOptionsFragment2, int i) {
        this.kind = i;
        this.host = paymentOptionsFragment2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                PaymentOptionsFragment2 fragment = this.host;
                if (((Boolean) obj).booleanValue()) {
                    ViewUtils.INSTANCE.enableView(fragment.payButton);
                    return;
                }
                ViewUtils.INSTANCE.disableView(fragment.payButton);
                return;
            default:
                String str = (String) obj;
                // Nothing happens when titleText is not set.
                TextView textView = this.host.titleText;
                if (textView != null) {
                    textView.setText(str);
                    return;
                }
                return;
        }
    }
}
