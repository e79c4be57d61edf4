/*
 * Handles the verify action of a bottom sheet for a BNPL option. It hides the keyboard, reads the
 * phone number typed into the sheet, stores it on the option and asks the API layer to check
 * eligibility. The result is routed through an n0 built from the owning fragment and the sheet's
 * VerificationResultListener. Both constructor arguments are held as Object and cast on every
 * click, so they must be a PaymentOptionFragment and a BnplOption.
 */
package com.payu.ui.view.fragments;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.compose.ui.node.n0;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BnplOption;
import com.payu.base.models.PaymentOption;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.ViewIds;
import com.payu.ui.model.listeners.BottomSheetVerificationListener;
import com.payu.ui.model.listeners.VerificationResultListener;
import com.payu.ui.model.utils.ViewUtils;

public final class BnplVerificationListener implements BottomSheetVerificationListener {
    public final Object fragment;
    public final Object bnplOption;

    public BnplVerificationListener(Object paymentOptionFragment, Object bnplOption) {
        fragment = paymentOptionFragment;
        this.bnplOption = bnplOption;
    }

    @Override
    public void onClick(View view, VerificationResultListener verificationResultListener) {
        EditText editText;
        PaymentOptionFragment paymentOptionFragment = (PaymentOptionFragment) fragment;
        ViewUtils.INSTANCE.hideSoftKeyboard(paymentOptionFragment.requireActivity());
        // When view is null or has no etPhoneAndUPI field, String.valueOf gets null, and the
        // stored phone number becomes the text "null" rather than an empty string.
        String valueOf = String.valueOf((view == null || (editText = (EditText) view.findViewById(ViewIds.etPhoneAndUPI)) == null) ? (Editable) null : editText.getText());
        PaymentOption newOption = (BnplOption) bnplOption;
        newOption.setPhoneNumber(valueOf);
        BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
        if (apiLayer != null) {
            // With no API layer, the number is still stored on the option, but no eligibility
            // check runs and the listener is never called.
            apiLayer.verifyEligibilityAPI(newOption, new n0(paymentOptionFragment, verificationResultListener));
        }
    }
}
