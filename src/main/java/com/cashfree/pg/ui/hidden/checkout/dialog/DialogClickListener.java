/*
 * Routes a click to one of seven actions, each casting target to a different owner type. Kinds 0
 * and 2 read NetBankingData from the clicked view's tag, build a NET_BANKING PaymentInitiationData
 * and pass it to the activity's paymentInitiator. Kind 1 dismisses a saved-card delete dialog,
 * kind 3 sends a back press to a seamless dialog, kind 4 runs a fixed call sequence on a
 * custom-browser Bank, kind 5 marks save-card on a fragment's view model, and any other kind shows
 * the card expiry hint and tooltip.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.NetBankingPaymentModeView;
import com.cashfree.pg.ui.hidden.seamless.dialog.SeamlessDialog;
import com.payu.custombrowser.Bank;
import com.payu.ui.model.models.ToolTipModel;
import com.payu.ui.view.fragments.PaymentOptionsFragment;
import com.payu.ui.view.fragments.handlers.ExpiryCvvHandler;
import com.payu.ui.viewmodel.PaymentViewModel;

/**
 * Click listener shared by several views; {@code kind} selects the action for {@code target}.
 */
public final class DialogClickListener implements View.OnClickListener {

    /**
     * Its runtime type must match the type that kind expects, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;
    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {

        switch (kind) {
            case 0:
                {
                    NetBankingSheet sheet = (NetBankingSheet) target;
                    // The clicked view's tag must already hold NetBankingData;
                    // BankOptionClickListener sets it on the sheet's pay button before enabling
                    // the button.
                    NetBankingPaymentModeView.NetBankingData bankData = (NetBankingPaymentModeView.NetBankingData) v.getTag();
                    PaymentInitiationData initiationData = new PaymentInitiationData(PaymentMode.NET_BANKING);
                    initiationData.setName(bankData.name);
                    initiationData.setCode(bankData.code);
                    initiationData.setImageURL(bankData.imageUrl);
                    sheet.activity.paymentInitiator.initiatePayment(initiationData);
                    // The sheet is dismissed only after initiatePayment returns, so an exception
                    // there leaves it open.
                    sheet.dismiss();
                    break;
                }
            case 1:
                ((SavedCardDeleteDialog) target).dismiss();
                break;
            case 2:
                NetBankingPaymentModeView modeView = (NetBankingPaymentModeView) target;
                NetBankingPaymentModeView.NetBankingData netBankingData = (NetBankingPaymentModeView.NetBankingData) v.getTag();
                PaymentMode mode = PaymentMode.NET_BANKING;
                PaymentInitiationData paymentInitiationData = new PaymentInitiationData(mode);
                paymentInitiationData.setCode(netBankingData.code);
                paymentInitiationData.setImageURL(netBankingData.imageUrl);
                paymentInitiationData.setName(netBankingData.name);
                // Unlike kind 0, this path also passes the view's saveEnabled flag as the
                // save-method choice.
                paymentInitiationData.setSaveMethod((modeView.saveEnabled));
                modeView.activity.paymentInitiator.initiatePayment(paymentInitiationData);
                 break;
            case 3:
                ((SeamlessDialog) target).onBackPressed();
                break;
            case 4:
                {
                    // Same order as OnClickDispatcher kind 3: k, then O set to 1, then
                    // onHelpUnavailable, dismissCb, and u with the clicked view.
                    Bank bank = (Bank) target;
                    bank.k();
                    bank.O = 1;
                    bank.onHelpUnavailable();
                    bank.dismissCb();
                    bank.u(v);
                    break;
                }
            case 5:
                {
                    PaymentOptionsFragment fragment = (PaymentOptionsFragment) target;
                    PaymentViewModel viewModel = fragment.cardViewModel;
                    // The view model may be null; the fragment's onSaveCardSelected runs either
                    // way.
                    if (viewModel != null) {
                        viewModel.saveCardLiveData.setValue(Boolean.TRUE);
                    }
                    fragment.onSaveCardSelected();
                    break;
                }
            default:
                {
                    PaymentViewModel viewModel = ((ExpiryCvvHandler) target).viewModel;
                    // Both LiveData values are set with setValue, which must be called on the main
                    // thread.
                    viewModel.expiryHintVisible.setValue(Boolean.TRUE);
                    MutableLiveData toolTip = viewModel.expiryToolTip;
                    Context context = viewModel.context;
                    String title = context.getString(com.payu.ui.R.string.payu_card_expiry);
                    String message = context.getString(com.payu.ui.R.string.payu_credit_card_expiry);
                    toolTip.setValue(new ToolTipModel(title, message, null));
                    break;
                }
        }
    }
}
