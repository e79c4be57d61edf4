/*
 * Handles clicks for several checkout screens, picking the action by the kind given with the
 * target. Kind 0 forwards to CFOTPBottomSheet, kind 1 toggles the card section, and kind 2 selects
 * a pay-later option and updates its pay button. Kind 3 backs out of checkout and reports a
 * cancel, kind 4 opens the privacy page, kind 5 passes the click to the EMI view model, and any
 * other kind goes to InformationZoneView.a.
 */
package com.cashfree.pg.core.api.ui;

import android.graphics.Color;
import android.view.View;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardPaymentModeView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PayLaterSubView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.WalletPhoneWatcher;
import com.google.android.material.card.MaterialCardView;
import com.payu.base.models.BaseApiLayer;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.utils.AnalyticsUtils;
import com.payu.ui.model.utils.CPCallbackType;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.view.customViews.CheckoutBackState;
import com.payu.ui.view.fragments.EmiTenureFragment;
import com.payu.ui.view.fragments.GlobalVaultFragment;
import com.payu.ui.viewmodel.CheckoutViewModel;
import com.payu.ui.viewmodel.PaymentViewModel2;
import com.stripe.android.stripe3ds2.views.InformationZoneView;

import java.util.Stack;

/** Click listener whose action is chosen by the kind it was created with. */
public final class ViewClickHandler implements View.OnClickListener {

    /**
     * Values 0 to 5 have their own cases, and anything else reaches InformationZoneView.a with the
     * target cast to that class.
     */
    public final int kind;
    public final Object target;

    public ViewClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {

            case 0:
                CFOTPBottomSheet.handleButtonClick((CFOTPBottomSheet) this.target, view);
                return;
            case 3:
                CheckoutViewModel checkoutViewModel;
                CheckoutBackState checkoutBackState;
                checkoutBackState = (CheckoutBackState) this.target;
                checkoutViewModel = checkoutBackState.viewModel;
                // Without a view model the click does nothing, and the back stack, the API layer
                // and the listener are all left untouched.
                if (checkoutViewModel != null) {
                    Stack backStack = checkoutBackState.backStack;
                    // Pops one entry only when the stack exists and is non-empty, so an empty
                    // stack never throws EmptyStackException.
                    if (backStack != null && !backStack.isEmpty()) {
                        backStack.pop();
                    }
                    SdkUiInitializer sdkUiInitializer = SdkUiInitializer.INSTANCE;
                    BaseApiLayer paymentApi = sdkUiInitializer.getApiLayer();
                    if (paymentApi != null) {
                        // The shared API layer is reset before the exit flags are set.
                        paymentApi.reset();
                    }
                    // The flags are set in the order exited, cancelled, closed; the cancel is then
                    // logged, and the checkout listener gets onPaymentCancel(false) if one is
                    // registered.
                    checkoutViewModel.isCheckoutExited.setValue(Boolean.TRUE);
                    checkoutViewModel.isPaymentCancelled.setValue(Boolean.TRUE);
                    checkoutViewModel.isCheckoutClosed.setValue(Boolean.TRUE);
                    AnalyticsUtils.INSTANCE.logCPCallbackEventKibana(checkoutViewModel.context, CPCallbackType.Cancel);
                    PayUCheckoutProListener checkoutProListener = sdkUiInitializer.getCheckoutProListener();
                    if (checkoutProListener != null) {
                        checkoutProListener.onPaymentCancel(false);
                    }
                }
                return;
            case 5:
                EmiTenureFragment fragment = (EmiTenureFragment) this.target;

                PaymentViewModel2 paymentViewModel = fragment.paymentViewModel;
                // A null view model makes this click a no-op.
                if (paymentViewModel != null) {
                    paymentViewModel.onButtonClicked();
                }
                return;
            case 4:
                GlobalVaultFragment globalVaultView = (GlobalVaultFragment) this.target;

                ViewUtils.INSTANCE.openPrivacyUrl$one_payu_ui_sdk_android_release(globalVaultView.requireActivity());
                return;
            case 1: {
                CardPaymentModeView cardView = (CardPaymentModeView) this.target;

                // Collapsing also resets the view and clears the activity's payment mode
                // selection, while expanding changes nothing else.
                if (cardView.expanded) {
                    cardView.reset();
                    cardView.collapse();
                    cardView.activity.clearPaymentModeSelection();
                } else {
                    cardView.expand();
                }
                return;
            }
            case 2: {
                PayLaterSubView payLaterView = (PayLaterSubView) this.target;

                // The row's tag must be its PaymentOption, which is highlighted before the stroke
                // color is applied.
                PaymentOption payLaterModel = (PaymentOption) view.getTag();

                payLaterView.highlightOption(payLaterModel);

                MaterialCardView payLaterItemLayout = (MaterialCardView) view;
                // The tapped view must be a MaterialCardView, and its stroke takes the theme's
                // navigation bar color through Color.parseColor.
                payLaterItemLayout.setStrokeColor(Color.parseColor(payLaterView.theme.getNavigationBarBackgroundColor()));

                // Clears the phone error that the pay-later click in ClickHandler sets when the
                // number field is null.
                payLaterView.phoneLayout.setErrorEnabled(false);

                Object tag = view.getTag();
                // The pay button keeps the chosen option as its tag.
                payLaterView.payButton.setTag(tag);

                if (payLaterView.phoneInput.getText() != null) {
                    // Pay is enabled only at exactly 10 characters with no "+91" or "0" prefix, the
                    // same rule as the wallet view.
                    payLaterView.payButton.setEnabled(WalletPhoneWatcher.isComplete(payLaterView.phoneInput.getText().toString()));
                } else {
                    payLaterView.payButton.setEnabled(false);
                }
                return;
            }
            default:
                InformationZoneView.a((InformationZoneView) this.target, view);
                return;
        }
    }

}
