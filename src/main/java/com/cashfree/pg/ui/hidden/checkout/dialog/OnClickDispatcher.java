/*
 * Dispatches a click to one of eight actions chosen by kind. Kind 0 confirms exit from ExitDialog,
 * and kind 2 opens the EMI bank sheet from EmiPaymentModeView. Kind 3 repeats the Bank call
 * sequence used by DialogClickListener kind 4. The remaining kinds dismiss a dialog or sheet,
 * request focus, show offer details, or set a bank view model's dismiss-sheet value.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.EmiPaymentModeView;
import com.payu.custombrowser.Bank;
import com.payu.ui.model.widgets.RoundedCornerBottomSheet;
import com.payu.ui.view.fragments.PaymentOptionsFragment2;

import java.util.List;

/**
 * Click listener shared by several views; {@code kind} selects the action for {@code target}.
 */
public final class OnClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public OnClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ExitDialog d = (ExitDialog) target;
                // The callback runs before dismiss, so the exit action starts while the dialog is
                // still showing.
                d.callback.onExitConfirmed();
                d.dismiss();
                break;
            case 1:
                ((SavedCardDeleteDialog) target).dismiss();
                break;
            case 2:
                EmiPaymentModeView paymentModeView = (EmiPaymentModeView) target;
                CashfreeNativeCheckoutActivity act = paymentModeView.activity;
                act.prepareForDialog();
                CFTheme theme = paymentModeView.activity.theme;
                List<EmiOption> emiOptions = paymentModeView.emiOptions;
                OrderDetails orderDetails = paymentModeView.orderDetails;
                // A new dialog replaces whatever the activity held, even if the check below stops
                // it from being shown.
                act.emiInfoBottomSheetDialog = 
                        new EmiInfoBottomSheetDialog(emiOptions, orderDetails, theme, paymentModeView.activity);
                // The dialog is shown only while the activity is neither finishing nor destroyed,
                // and it is registered with the fragment manager under the tag
                // "EmiInfoBottomSheetDialog".
                if (!act.isFinishing() && !act.isDestroyed()) {
                    act.emiInfoBottomSheetDialog.show(act.getSupportFragmentManager(), "EmiInfoBottomSheetDialog");
                }
                 break;
            case 3:
                {
                    Bank bank = (Bank) target;
                    bank.k();
                    bank.O = 1;
                    bank.onHelpUnavailable();
                    bank.dismissCb();
                    bank.u(v);
                    break;
                }
            case 4:
                ((ConstraintLayout)target).requestFocus();
                break;
            case 5:
                ((RoundedCornerBottomSheet)target).dismiss();
                break;
            case 6:
                com.payu.ui.viewmodel.PaymentViewModel2 paymentViewModel = ((com.payu.ui.view.fragments.handlers.OfferSectionViewHolder)target).fragment.paymentViewModel;
                // When the view model is null, this click does nothing.
                if (paymentViewModel != null) {
                    paymentViewModel.showOfferDetails(true);
                }
                break;
            default:
                com.payu.ui.viewmodel.BankSelectionViewModel viewModel = ((PaymentOptionsFragment2)target).bankViewModel;
                if (viewModel != null) {
                    // Setting TRUE notifies the observers of that LiveData; setValue must be
                    // called on the main thread, and a null view model makes the click do nothing.
                    viewModel.getDismissSheet().setValue(Boolean.TRUE);
                }
                break;
        }
    }
}
