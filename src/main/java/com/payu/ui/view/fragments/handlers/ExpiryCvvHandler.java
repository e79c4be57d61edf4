/*
 * Drives the expiry and CVV inputs of the card form, keeping the PaymentViewModel's values,
 * validity flags and error and hint LiveData in step with what the user types and where focus is.
 * bindViews finds the views, attaches separator watchers that call back into onError with the
 * field id, and registers this handler as focus listener for both fields. Typing stores the text
 * and revalidates it. Focus decides whether the hint or an error is shown. Validation results are
 * always read after validateCvv or validateExpiry, because those calls set the isCvvValid and
 * isExpiryValid flags.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.payu.ui.R;
import com.payu.ui.view.SeparatorTextWatcher;
import com.payu.ui.view.fragments.ErrorCallback;
import com.payu.ui.viewmodel.PaymentViewModel;

public final class ExpiryCvvHandler implements ErrorCallback, View.OnFocusChangeListener {

    /**
     * The view model is shared with the other field handlers, so the proceed button state reflects
     * every field they update.
     */
    public final PaymentViewModel viewModel;
    public SeparatorTextWatcher cvvWatcher;
    public SeparatorTextWatcher expiryWatcher;

    public EditText cvvEditText;

    public EditText expiryEditText;

    public ConstraintLayout expiryContainer;

    public ConstraintLayout cvvContainer;

    public TextView cvvErrorText;

    public TextView expiryErrorText;

    public TextView cvvLabel;

    public TextView expiryLabel;

    public ImageView expiryToolTipIcon;

    public ImageView cvvToolTipIcon;

    public ExpiryCvvHandler(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * onError carries the field's current text for whichever field changed. Each branch stores it,
     * marks the card details as changed, revalidates, and then publishes the fresh flag.
     */
    @Override
    public void onError(int viewId, String errorMessage) {
        PaymentViewModel paymentViewModel;
        if (viewId == R.id.etCvv) {
            paymentViewModel = this.viewModel;
            paymentViewModel.cvv = errorMessage;
            paymentViewModel.cardDetailsChanged.setValue(Boolean.TRUE);
            // Must run before isCvvValid is read on the next line, or the previous validity would
            // be published.
            paymentViewModel.validateCvv();
            // Unlike the expiry branch, a CVV edit does not call updateProceedButton here.
            paymentViewModel.cvvValidity.setValue(paymentViewModel.isCvvValid);
        } else if (viewId == R.id.etExpiry) {
            paymentViewModel = viewModel;
            paymentViewModel.expiry = errorMessage;
            paymentViewModel.cardDetailsChanged.setValue(Boolean.TRUE);
            paymentViewModel.validateExpiry();
            // The button is refreshed before expiryValidity is posted, so observers of that
            // LiveData already see the updated button state.
            paymentViewModel.updateProceedButton(paymentViewModel.currentState);
            paymentViewModel.expiryValidity.setValue(paymentViewModel.isExpiryValid);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The field whose focus changed is revalidated. On focus, the hint is shown only when no
        // error is set, so an existing error stays visible.
        if (v == expiryEditText && hasFocus) {
            viewModel.validateExpiry();
            viewModel.updateProceedButton(viewModel.currentState);
            viewModel.isExpiryFocused = true;
            if (viewModel.expiryError.getValue() == null) {
                viewModel.expiryHintVisible.setValue(Boolean.TRUE);
            }
        } else if (v == expiryEditText) {
            viewModel.isExpiryFocused = false;
            PaymentViewModel paymentViewModel = viewModel;
            paymentViewModel.validateExpiry();
            paymentViewModel.updateProceedButton(paymentViewModel.currentState);
            if (viewModel.isExpiryValid) {
                viewModel.expiryError.setValue(null);
            } else {
                viewModel.expiryError.setValue(viewModel.context.getString(R.string.payu_invalid_expiry));
            }
        }
        // This is a separate if rather than an else. The view is tested against both fields, and
        // it can match at most one.
        if (v == cvvEditText && hasFocus) {
            PaymentViewModel paymentViewModel = viewModel;
            paymentViewModel.validateCvv();
            paymentViewModel.isCvvFocused = true;
            if (paymentViewModel.cvvError.getValue() == null) {
                paymentViewModel.cvvHintVisible.setValue(Boolean.TRUE);
            }
        } else if (v == cvvEditText) {
            PaymentViewModel paymentViewModel = viewModel;
            paymentViewModel.isCvvFocused = false;
            paymentViewModel.validateCvv();
            if (paymentViewModel.isCvvValid) {
                paymentViewModel.cvvError.setValue(null);
            } else {
                paymentViewModel.cvvError.setValue(paymentViewModel.context.getString(R.string.payu_cvv_error));
            }
        }
    }

    public void bindViews(View view) {

        expiryEditText = view.findViewById(R.id.etExpiry);
        cvvEditText = view.findViewById(R.id.etCvv);
        cvvContainer = view.findViewById(R.id.rlCvv);
        expiryContainer = view.findViewById(R.id.rlExpiry);
        cvvErrorText = view.findViewById(R.id.tvErrorCvv);
        expiryErrorText = view.findViewById(R.id.tvErrorExpiry);
        cvvLabel = view.findViewById(R.id.tvCvv);
        expiryLabel = view.findViewById(R.id.tvExpiry);
        expiryToolTipIcon = view.findViewById(R.id.ivToolTipExpiry);
        cvvToolTipIcon = view.findViewById(R.id.ivToolTipCvv);

        // Each watcher gets this handler as its callback, so text changes in either field come
        // back through onError tagged with that field's id.
        if (cvvEditText != null) cvvWatcher = new SeparatorTextWatcher(cvvEditText, 6, (char) 0, this);
        if (expiryEditText != null) expiryWatcher = new SeparatorTextWatcher(expiryEditText, 3, '/', this);
        // The watchers are attached before the focus listeners, and a null field is skipped at
        // every step.
        if (expiryEditText != null) expiryEditText.addTextChangedListener(expiryWatcher);
        if (cvvEditText != null) cvvEditText.addTextChangedListener(cvvWatcher);

        // Both fields share this handler as focus listener; each focus change updates the state of
        // its own field.
        if (expiryEditText != null) expiryEditText.setOnFocusChangeListener(this);
        if (cvvEditText != null) cvvEditText.setOnFocusChangeListener(this);

        // Each tooltip icon gets a click listener built with this handler. The icons stay without
        // listeners when the layout lacks them.
        if (expiryToolTipIcon != null) {
            expiryToolTipIcon.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.dialog.DialogClickListener(this, 6));
        }
        if (cvvToolTipIcon != null) {
            cvvToolTipIcon.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.dialog.ActionClickListener(this, 6));
        }
    }
}
