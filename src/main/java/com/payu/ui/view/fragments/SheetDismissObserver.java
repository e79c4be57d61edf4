/*
 * Two observers for PaymentOptionsFragment2, picked by kind. Kind 0 calls dismiss on the
 * fragment's bottomSheetDialog when it receives true. Any other kind shows a received String in
 * the fragment's message area.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class SheetDismissObserver implements Observer {
    public final int kind;
    public final PaymentOptionsFragment2 host;

    public SheetDismissObserver(PaymentOptionsFragment2 paymentOptionsFragment2, int i) {
        this.kind = i;
        this.host = paymentOptionsFragment2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                PaymentOptionsFragment2 fragment = this.host;
                // False, or no dialog set, does nothing.
                if (((Boolean) obj).booleanValue()) {
                    com.google.android.material.bottomsheet.e dialog = fragment.bottomSheetDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            default:
                String message = (String) obj;
                // Null or empty messages are ignored and never hide the area, so an earlier
                // message stays shown.
                if (message != null && message.length() != 0) {
                    PaymentOptionsFragment2 paymentOptionsFragment2 = this.host;
                    View view = paymentOptionsFragment2.messageLayout;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    TextView textView = paymentOptionsFragment2.messageText;
                    if (textView != null) {
                        textView.setText(message);
                    }
                }
                return;
        }
    }
}
