/*
 * Reacts to a dialog button press for one of three activities, chosen by kind. Kind 0 passes the
 * dialog and the button to CashfreeSubscriptionCheckoutActivity, and kind 1 acts on the
 * PayUOtpAssistActivity view model according to the button. Any other kind dismisses the dialog
 * and then notifies the TransactionActivity callback.
 */
package com.cashfree.pg.core.api.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.payu.otpassist.PayUOtpAssistActivity;
import com.payu.otpassist.viewmodel.OtpAssistViewModel;
import com.valdano.intent.sdk.ui.TransactionActivity;

/** Dialog button listener whose action is chosen by the kind it was created with. */
public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final AppCompatActivity activity;

    public DialogButtonListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppCompatActivity owner = this.activity;
        switch (this.kind) {

            case 0:
                CashfreeSubscriptionCheckoutActivity.handleDialogClick((CashfreeSubscriptionCheckoutActivity) owner, dialog, which);
                return;
            case 1:
                PayUOtpAssistActivity activity = (PayUOtpAssistActivity) owner;

                // The value -2 is DialogInterface.BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE.
                // Negative only dismisses, positive cancels the transaction through the view model
                // when one exists, and any other value does nothing.
                if (which == -2) {
                    dialog.dismiss();
                } else if (which == -1) {
                    OtpAssistViewModel otpAssistViewModel = activity.viewModel;
                    if (otpAssistViewModel != null) {
                        otpAssistViewModel.cancelTransactionPayTxn(true);
                    }
                }
                return;
            default:
                TransactionActivity transactionActivity = (TransactionActivity) owner;
                // The dialog is dismissed before the callback runs, whichever button was pressed.
                dialog.dismiss();
                transactionActivity.transactionCallback.onDialogDismissed();
        }
    }

}
