/*
 * Handles the mobile number field of the EMI flow. bindViews prefills it with the phone number
 * from the payment params, attaches a watcher, focuses it and shows the keyboard. Each text change
 * goes through onError. There the text is stored in the view model and validated. A valid number
 * is also set on the first payment option, if that option is an EMIOption, and starts the
 * eligibility check through the API layer with the view model. Focus changes are forwarded to
 * onMobileNumberFocusChanged together with the current text.
 */
package com.payu.ui.view.fragments.handlers;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.EMIOption;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentOption;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.view.SeparatorTextWatcher;
import com.payu.ui.view.fragments.ErrorCallback;
import com.payu.ui.viewmodel.PaymentViewModel;

import kotlin.text.StringsKt;

public final class MobileNumberHandler implements ErrorCallback, View.OnFocusChangeListener {

    public final PaymentViewModel viewModel;
    public TextView mobileLabel;
    public ProgressBar progressBar;
    public EditText mobileNumberEditText;

    public MobileNumberHandler(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int viewId, String errorMessage) {
        PaymentViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            viewModel = null;
        }
        if (viewModel == null) {
            return;
        }
        viewModel.mobileNumber.setValue(errorMessage);
        // The raw text is what gets stored and set on the payment option. Validity is judged on
        // the trimmed string, and an empty result is invalid.
        String trimmedNumber = StringsKt.trim((CharSequence) errorMessage).toString();
        viewModel.isMobileNumberValid = (trimmedNumber.length() > 0) && Utils.INSTANCE.isValidPhoneNumber(trimmedNumber);
        if (viewModel.isMobileNumberValid) {
            // Only the first entry of the payment option list is looked at. A non-null list is
            // expected to hold at least one element here. Any other option type skips the
            // eligibility check.
            PaymentOption paymentOption = null;
            Object firstOption = viewModel.getPaymentOptionList() != null ? viewModel.getPaymentOptionList().get(0) : null;
            if (firstOption instanceof EMIOption) {
                paymentOption = (EMIOption) firstOption;
            }
            if (paymentOption != null) {
                paymentOption.setPhoneNumber(errorMessage);
                // The in-progress flag is set before the API call, even when the API layer is null
                // and no call is made.
                viewModel.eligibilityCheckInProgress.setValue(Boolean.TRUE);
                BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                if (apiLayer != null) {
                    apiLayer.verifyEligibilityAPI(paymentOption, viewModel);
                }
            }
        }
        // Runs for every change, valid or not, so an invalid number turns the proceed button state
        // back from an earlier valid one.
        viewModel.updateProceedButton(viewModel.currentState);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // With no bound field, String.valueOf on a null Editable yields the four-character text
        // "null", not an empty string.
        String mobileNumber = String.valueOf(mobileNumberEditText != null ? mobileNumberEditText.getText() : null);
        viewModel.onMobileNumberFocusChanged(mobileNumber, hasFocus);
    }

    public void bindViews(View view) {
        mobileLabel = view.findViewById(R.id.tvMobileNumberLabel);
        progressBar = view.findViewById(R.id.pbMobileNumber);
        mobileNumberEditText = view.findViewById(R.id.etMobileNumber);
        TextView mobileNumberError = view.findViewById(R.id.tvMobileNumberError);
        TextView textView = mobileNumberEditText;
        if (textView != null) {
            BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
            String phone = null;
            if (apiLayer != null) {
                PayUPaymentParams paymentParams = apiLayer.getPayUPaymentParams();
                if (paymentParams != null) {
                    phone = paymentParams.getPhone();
                }
            }
            // The prefill happens before the watcher is attached, so it does not go through
            // onError. A missing API layer, params or phone leaves the field empty.
            textView.setText(phone);
        }

        // Built even when the field is null, but it is only attached when the field exists.
        SeparatorTextWatcher mobileNumberWatcher =
                new SeparatorTextWatcher(mobileNumberEditText, 6, (char) 0, this);
        if (mobileNumberEditText != null) {
            mobileNumberEditText.addTextChangedListener(mobileNumberWatcher);
        }
        TextView textView2 = mobileNumberEditText;
        if (textView2 != null) {
            textView2.requestFocus();
        }
        // The view model is told of the first focus directly, together with the prefilled text;
        // later focus changes come through the focus listener set below.
        Editable text = mobileNumberEditText != null ? mobileNumberEditText.getText() : null;
        if (text != null) {
            String contactNumber = text.toString();
            if (contactNumber != null) {
                viewModel.onMobileNumberFocusChanged(contactNumber, true);
            }
        }

        if (textView2 != null) {
            ViewUtils.INSTANCE.showSoftKeyboard$one_payu_ui_sdk_android_release(textView2);
            textView2.setOnFocusChangeListener(this);
        }
    }
}
