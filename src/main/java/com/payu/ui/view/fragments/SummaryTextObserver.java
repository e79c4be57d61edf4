/*
 * Two GlobalVaultFragment observers chosen by kind. Kind 0 shows a non-empty message string in the
 * message text and hides the message text otherwise. Any other kind reacts to a Boolean: true only
 * refreshes the phone setting. False shows or hides the phone setting layout according to the view
 * model's phone number, then clears the error on the selected payment option and sends it again
 * through paymentOptionLiveData.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.payu.base.models.PaymentOption;
import com.payu.ui.ViewIds;
import com.payu.ui.viewmodel.PaymentViewModel2;

public final class SummaryTextObserver implements Observer {
    public final int kind;
    public final GlobalVaultFragment fragment;

    public SummaryTextObserver(GlobalVaultFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PaymentOption value;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                GlobalVaultFragment fragment = this.fragment;
                // Null and empty strings both hide the message, and the text already in the view
                // is left as it was.
                if (str == null || str.length() == 0) {
                    View view = fragment.messageText;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                View view2 = fragment.messageText;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                }
                View view3 = fragment.messageText;
                if (view3 != null) {
                    ((TextView) view3).setText(str);
                    return;
                }
                return;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                GlobalVaultFragment fragment2 = this.fragment;
                if (booleanValue) {
                    fragment2.refreshPhoneSetting();
                    return;
                }
                // Look up the phone setting layout on first use.
                if (fragment2.phoneSettingLayout == null) {
                    View view4 = fragment2.getView();
                    // This stays null while the fragment has no view, and in that case the lookup
                    // is repeated on the next value.
                    fragment2.phoneSettingLayout = view4 != null ? view4.findViewById(ViewIds.rlGlobalVaultPhoneStting) : null;
                }
                PaymentViewModel2 paymentViewModel2 = fragment2.paymentViewModel;
                LiveData liveData;
                String str2 = (paymentViewModel2 != null && (liveData = paymentViewModel2.getGlobalVaultPhoneNumber()) != null)
                        ? (String) liveData.getValue() : null;
                // A missing or empty phone number hides the layout and skips refreshPhoneSetting;
                // any non-empty number shows the layout and refreshes it.
                if (str2 == null || str2.length() == 0) {
                    View view5 = fragment2.phoneSettingLayout;
                    if (view5 != null) {
                        view5.setVisibility(View.GONE);
                    }
                } else {
                    View view6 = fragment2.phoneSettingLayout;
                    if (view6 != null) {
                        view6.setVisibility(View.VISIBLE);
                    }
                    fragment2.refreshPhoneSetting();
                }
                PaymentViewModel2 paymentViewModel22 = fragment2.paymentViewModel;
                if (paymentViewModel22 != null) {
                    PaymentOption paymentOption = paymentViewModel22.getSelectedPaymentOption();
                    if (paymentOption != null) {
                        // The error is reset to an empty string before the option is set again, so
                        // observers of paymentOptionLiveData receive it without the error; when no
                        // option is selected, null is set instead.
                        paymentOption.setError("");
                        value = paymentOption;
                    } else {
                        value = null;
                    }
                    paymentViewModel22.paymentOptionLiveData.setValue(value);
                    return;
                }
                return;
        }
    }
}
