/*
 * Handles clicks for several screens through one listener class, choosing the behavior from an
 * integer action code fixed at construction. Code 0 asks the core gateway service to delete a
 * saved card, 1 replaces the activity's open dialog with a net banking sheet, 2 toggles the UPI
 * collect section, 3 fades a seamless dialog in or out, 4 empties a text field, 5 dismisses a
 * dialog, and any other code asks an ExpiryCvvHandler's view model to show the CVV tooltip. The
 * target is cast to the type its code expects, so a mismatched pair fails with a
 * ClassCastException on click.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.ui.hidden.checkout.CardDeleteCallback;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.NetBankingPaymentModeView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiPaymentModeView;
import com.cashfree.pg.ui.hidden.dao.AsyncDao;
import com.cashfree.pg.ui.hidden.persistence.CheckoutPayloadHolder;
import com.cashfree.pg.ui.hidden.seamless.dialog.SeamlessDialog;
import com.cashfree.pg.ui.hidden.viewModel.CheckoutViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 5 have their own cases and every other value, negative
     * ones included, reaches the default branch.
     */
    public final int action;
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // SavedCardDeleteDialog
            case 0:
                SavedCardDeleteDialog dialog = (SavedCardDeleteDialog) target;
                // The dialog's listener is cast to the checkout activity, so a saved-card dialog
                // created with any other listener type cannot confirm deletion.
                CashfreeNativeCheckoutActivity checkoutActivity = (CashfreeNativeCheckoutActivity) dialog.listener;
                String instrumentID = dialog.card.getInstrumentID();
                CheckoutViewModel viewModel = checkoutActivity.viewModel;
                CardDeleteCallback callback = new CardDeleteCallback(checkoutActivity, instrumentID);
                AsyncDao dao = viewModel.dao;
                // The session comes from the payment stored in the CheckoutPayloadHolder
                // singleton, so a checkout payment must already be stored there before this click.
                CFPayment payment = CheckoutPayloadHolder.INSTANCE.getCheckoutPayment();
                androidx.compose.ui.text.input.p deleteListener = new androidx.compose.ui.text.input.p();
                deleteListener.b = dao;
                deleteListener.a_4 = callback;
                CFCorePaymentGatewayService.getInstance().deleteSavedCard(payment.getCfSession(), instrumentID, deleteListener);
                break;
            // NetBankingPaymentModeView
            case 1:
                NetBankingPaymentModeView netBankingView = (NetBankingPaymentModeView) target;

                // Sorting a copy leaves the view's own option list in its original order; only the
                // sheet gets the sorted one.
                ArrayList banks = new ArrayList<>(netBankingView.paymentOptions);

                Collections.sort(banks, new androidx.media3.exoplayer.trackselection.d(1));

                CashfreeNativeCheckoutActivity activity = netBankingView.activity;

                // activeDialog holds at most one dialog, so one that is already showing is
                // dismissed before the field is overwritten and its reference lost.
                if (activity.activeDialog != null && activity.activeDialog.isShowing()) {
                    activity.activeDialog.dismiss();
                }

                activity.activeDialog = new NetBankingSheet(
                        activity, banks, netBankingView.orderDetails, activity.theme, activity
                );

                // Showing a dialog on a finishing or destroyed activity fails with a window token
                // error, so in that case the sheet is built but not shown.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.activeDialog.show();
                }

                break;
            // UpiPaymentModeView
            case 2:
                UpiPaymentModeView upiModeView = (UpiPaymentModeView) target;
                View upiView = upiModeView.collectBody;

                // Each click flips the collect body: a visible body is hidden and the arrow
                // collapsed, while a hidden one first gets the transition set up on collectCard,
                // so the change that follows can animate, and is then shown with the arrow
                // expanded.
                if (upiView.getVisibility() == View.VISIBLE) {
                    upiView.setVisibility(View.GONE);

                    upiModeView.collectArrow.collapse();
                } else {
                    androidx.transition.a transition = new androidx.transition.a();
                    androidx.transition.o.a(upiModeView.collectCard, transition);

                    upiView.setVisibility(View.VISIBLE);

                    upiModeView.collectArrow.expand();
                }

                break;
            // SeamlessDialog
            case 3:
                SeamlessDialog seamlessDialog = (SeamlessDialog) target;
                // Fading to 0 when the content is visible and to 1 otherwise makes repeated clicks
                // alternate.
                if (seamlessDialog.contentView.getVisibility() == View.VISIBLE) {
                    seamlessDialog.fadeTo(0.0F);
                } else {
                    seamlessDialog.fadeTo(1.0F);
                }
                break;
            case 4:
                com.google.android.material.textfield.f layout = (com.google.android.material.textfield.f) target;
                EditText cvvEditText = layout.i_2;

                // Nothing happens when the layout holds no field; otherwise the text is cleared in
                // place before the follow-up call on the layout.
                if (cvvEditText != null) {
                    Editable text = cvvEditText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    layout.q();
                }
                break;
            // Any Dialog subclass works as the target here.
            case 5:
                ((Dialog) target).dismiss();
                break;
            default:
                ((com.payu.ui.view.fragments.handlers.ExpiryCvvHandler) target).viewModel.showCvvToolTip();
                break;
        }
    }
}
