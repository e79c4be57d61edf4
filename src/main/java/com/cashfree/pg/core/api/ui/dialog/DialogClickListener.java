/*
 * Routes clicks from many views through one View.OnClickListener: kind picks a branch, which casts
 * the stored target to the type it expects and runs that type's click action. Kinds 0 and 2 defer
 * to a static handler on the target's class, and kind 1 starts a UPI intent payment from the
 * clicked view's tag. Kinds 3 to 5 act on a fragment's view model or open a privacy page, and
 * other kinds dismiss a saved-cards bottom sheet. A mismatched target throws ClassCastException on
 * click, not at construction.
 */
package com.cashfree.pg.core.api.ui.dialog;

import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.dialog.UpiAppSelectionDialog;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiPaymentModeView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.payu.ui.model.adapters.viewholders.BankItemViewHolder;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.view.fragments.GlobalVaultFragment;
import com.payu.ui.view.fragments.NetBankingFragment;
import com.payu.ui.view.fragments.PaymentOptionsFragment;
import com.payu.ui.view.fragments.SavedCardsFragment;
import com.payu.ui.viewmodel.OfferViewModel;
import com.payu.ui.viewmodel.PaymentViewModel2;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Held as Object so one listener class serves every kind; each branch of onClick casts it.
     */
    public final Object target;
    // selects which click action runs
    public final int kind;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialogFragment bottomSheet;
        // Kinds 0 to 5 have their own branches; every other value, negative included, takes the
        // default branch.
        switch (this.kind) {
            case 0:
                PVBottomSheetDialog.handleClick((PVBottomSheetDialog) this.target, view);
                return;
            case 1:
                UpiAppSelectionDialog upiAppSelectionDialog = (UpiAppSelectionDialog) this.target;
                // The tag must be set on the clicked view, or the field reads below throw
                // NullPointerException. The tag's extra becomes the name, its label the id, and
                // its code the raw image data.
                UpiPaymentModeView.PaymentModeTag paymentModeTag = (UpiPaymentModeView.PaymentModeTag) view.getTag();
                PaymentInitiationData paymentInitiationData = new PaymentInitiationData(PaymentMode.UPI_INTENT);
                paymentInitiationData.setName(paymentModeTag.extra);
                paymentInitiationData.setId(paymentModeTag.label);
                paymentInitiationData.setImageRawData(paymentModeTag.code);
                // The payment starts before the dialog is dismissed, and only if the state
                // holder's checkout listener is the native checkout activity; otherwise this cast
                // throws.
                CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity = (CashfreeNativeCheckoutActivity) upiAppSelectionDialog.stateHolder.checkoutListener;
                cashfreeNativeCheckoutActivity.paymentHandler.initiatePayment(paymentInitiationData);
                upiAppSelectionDialog.dismiss();
                return;
            case 2:
                BankItemViewHolder.handleClick((BankItemViewHolder) this.target, view);
                return;
            case 3:
                OfferViewModel offerViewModel = ((PaymentOptionsFragment) this.target).offerViewModel;
                if (offerViewModel != null) {
                    offerViewModel.offerClicked.setValue(Boolean.TRUE);
                    return;
                }
                return;
            case 4:
                ViewUtils.INSTANCE.openPrivacyUrl$one_payu_ui_sdk_android_release(((NetBankingFragment) this.target).requireActivity());
                return;
            case 5:
                PaymentViewModel2 paymentViewModel = ((GlobalVaultFragment) this.target).paymentViewModel;
                if (paymentViewModel != null) {
                    paymentViewModel.onActionClicked();
                    return;
                }
                return;
            default:
                SavedCardsFragment savedCardsFragment = (SavedCardsFragment) this.target;
                // getActivity is checked first so requireActivity cannot throw for a detached
                // fragment; the sheet is read into a local and dismissed only if set.
                if (savedCardsFragment.getActivity() != null && !savedCardsFragment.requireActivity().isFinishing() && (bottomSheet = savedCardsFragment.bottomSheet) != null) {
                    bottomSheet.dismiss();
                    return;
                }
                return;
        }
    }
}
