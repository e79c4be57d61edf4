/*
 * Routes clicks from views on several checkout screens to one of five handlers, chosen by the kind
 * given at construction, with target cast to the type that handler expects. Kind and target must
 * be chosen together, because a mismatch throws ClassCastException only at click time. Kind 0
 * starts a payment through the checkout view model and closes a quick-checkout dialog. The other
 * kinds change state on an r object, delegate to a tooltip view, call an activity method, or post
 * values to view models when those are present.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.viewModel.CheckoutViewModel;
import com.payu.base.models.PayUBeneficiaryVerificationMode;
import com.payu.ui.model.widgets.ViewToolTip;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.view.fragments.EmiTenureFragment;
import com.payu.ui.view.fragments.PaymentOptionsFragment2;

/**
 * Click listener shared by several views; {@code kind} selects the action for {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Kept for the dispatcher's whole life; its runtime type must match the handler that kind
     * selects, since every case casts it.
     */
    public final Object target;
    /**
     * Fixed at construction; values 0 to 4 pick the explicit cases in onClick.
     */
    public final int kind;
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 to 4 have explicit cases. Any other value, negative ones included, falls to the
        // default and casts target to PaymentOptionsFragment2.
        switch (kind) {
            case 0: {
                onPayClicked((QuickCheckoutDialog) target);
                break;
            }

            case 1: {
                onInputModeToggle((com.google.android.material.datepicker.r) target);
                break;
            }

            case 2: {
                // Only this case passes the clicked view on; every other handler ignores v.
                ViewToolTip.Companion.TooltipView.b((ViewToolTip.Companion.TooltipView) target, v);
                break;
            }

            case 3: {
                onCheckoutActivityAction((CheckoutActivity) target);
                break;
            }

            case 4: {
                onFlagButtonClick((EmiTenureFragment) target);
                break;
            }

            default: {
                onAadhaarVerificationClick((PaymentOptionsFragment2) target);
                break;
            }
        }
    }

    /**
     * Takes the PaymentInitiationData stored as the pay button's tag and hands it to the view
     * model initiator for its payment mode. wrapper.listener must be the checkout activity, or the
     * cast fails.
     */
    private void onPayClicked(final QuickCheckoutDialog wrapper) {
        final PaymentInitiationData initiationData = (PaymentInitiationData) wrapper.payButton.getTag();

        final CheckoutViewModel viewModel = ((CashfreeNativeCheckoutActivity) wrapper.listener).checkoutViewModel;
        // Both UPI modes share one initiator; a mode not listed here starts no payment, but the
        // dialog is still dismissed below.
        switch (initiationData.getPaymentMode()) {
            case UPI_COLLECT:
            case UPI_INTENT:
                viewModel.initiateUpiPayment(initiationData);
                break;
            case NET_BANKING:
                viewModel.initiateNetBankingPayment(initiationData);
                break;
            case WALLET:
                viewModel.initiateWalletPayment(initiationData);
                break;
            case PAY_LATER:
                viewModel.initiatePayLaterPayment(initiationData);
                break;
            default:
                break;
        }
        // Runs after every branch, default included, so the dialog closes whether or not a payment
        // was started.
        wrapper.dismiss();
    }

    /**
     * Sets T's enabled state from k().p() before anything is toggled, then toggles R and flips G,
     * and finally calls o(R) and n() in that order.
     */
    private void onInputModeToggle(com.google.android.material.datepicker.r wrapper) {
        wrapper.T.setEnabled(wrapper.k().p());

        wrapper.R.toggle();
        // Any value other than 1 becomes 1, and 1 becomes 0; for example G = 0 gives 1, and G = 1
        // gives 0.
        wrapper.G = wrapper.G != 1 ? 1 : 0;
        wrapper.o(wrapper.R);
        wrapper.n();
    }

    private void onCheckoutActivityAction(CheckoutActivity wrapper) {
        wrapper.C(false);
    }

    /**
     * Posts TRUE to saveCardLiveData so observers of the card view model receive it; a null
     * cardViewModel makes the click do nothing.
     */
    private void onFlagButtonClick(EmiTenureFragment wrapper) {
        com.payu.ui.viewmodel.PaymentViewModel viewModel = wrapper.cardViewModel;
        if(viewModel != null) {
            viewModel.saveCardLiveData.setValue(Boolean.TRUE);
        }
    }

    /**
     * Selects the AADHAAR verification mode with true as the second argument; a null bankViewModel
     * makes the click a no-op.
     */
    private void onAadhaarVerificationClick(PaymentOptionsFragment2 wrapper) {
        com.payu.ui.viewmodel.BankSelectionViewModel viewModel = wrapper.bankViewModel;
        if(viewModel != null) {
            viewModel.selectVerificationMode(PayUBeneficiaryVerificationMode.AADHAAR, true);
        }
    }
}
