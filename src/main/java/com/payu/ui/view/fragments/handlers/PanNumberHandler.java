/*
 * Keeps the PAN field's value, validity and focus styling in the PaymentViewModel. onError stores
 * the text and revalidates it, then refreshes the proceed button. onFocusChange revalidates the
 * stored number and posts focus, error and stroke colour resource values. PanStrokeColorObserver
 * consumes the stroke colour values.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.payu.ui.R;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.view.SeparatorTextWatcher;
import com.payu.ui.view.fragments.ErrorCallback;
import com.payu.ui.viewmodel.PaymentViewModel;

public final class PanNumberHandler implements ErrorCallback, View.OnFocusChangeListener {

    public final PaymentViewModel viewModel;

    public TextView panLabel;

    public EditText panEditText;

    public EditText cardNumberEditText;

    public TextView panErrorText;

    public SeparatorTextWatcher panWatcher;

    public PanNumberHandler(PaymentViewModel viewModel) {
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
        // The raw text is stored untrimmed. It is validated as is and reused by onFocusChange.
        viewModel.panNumber = errorMessage;

        // An empty string is invalid without calling isValidPanNumber.
        viewModel.isPanNumberValid = errorMessage.length() > 0
                && Utils.INSTANCE.isValidPanNumber(errorMessage);

        viewModel.updateProceedButton(viewModel.currentState);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        PaymentViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            viewModel = null;
        }
        if (viewModel != null) {
            viewModel.panFocused.setValue(hasFocus);
            // Validity comes from the stored panNumber, so onError must have stored a value before
            // any focus change, or length() fails on null.
            viewModel.isPanNumberValid = viewModel.panNumber.length() > 0
                    && Utils.INSTANCE.isValidPanNumber(viewModel.panNumber);
            boolean isValidPan = viewModel.isPanNumberValid;
            // Gaining focus always clears the error and uses the primary stroke, even for an
            // invalid number. On losing focus, a valid number gets the neutral colour, and an
            // invalid one gets the error text and the error colour.
            if (hasFocus) {
                viewModel.panError.setValue(null);
                viewModel.panStrokeColor.setValue(R.color.one_payu_colorPrimary);
            } else if (isValidPan) {
                viewModel.panStrokeColor.setValue(R.color.payu_color_338f9dbd);
            } else {
                viewModel.panError.setValue(viewModel.context.getString(R.string.payu_invalid_pan_number));
                viewModel.panStrokeColor.setValue(R.color.payu_color_de350b);
            }
        }
    }
}
