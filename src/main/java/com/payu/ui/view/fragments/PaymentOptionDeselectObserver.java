/*
 * Clears the shared InternalConfig payment-option-selected flag when true arrives; false leaves
 * the flag unchanged.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.InternalConfig;

public final class PaymentOptionDeselectObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            InternalConfig.INSTANCE.setPaymentOptionSelected(false);
        }
    }
}
