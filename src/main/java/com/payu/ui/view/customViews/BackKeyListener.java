/*
 * Reacts to the hardware back key on a checkout dialog. On a back key-down with a view model
 * present, it reads the SDK config through the API layer held by SdkUiInitializer. When exit
 * confirmation is switched off, it pops the owner's back stack, resets the API layer, marks the
 * view model as exited, cancelled and closed, logs a cancel event and notifies the checkout
 * listener. Otherwise it posts a request for the cancel-confirmation dialog.
 */
package com.payu.ui.view.customViews;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.ui.LayoutIds;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.utils.AnalyticsUtils;
import com.payu.ui.model.utils.CPCallbackType;
import com.payu.ui.viewmodel.CheckoutViewModel;

import java.util.Stack;

import kotlin.Pair;

// Handles the back key: cancels the checkout directly when no exit confirmation
// is configured, otherwise asks for confirmation.
public final class BackKeyListener implements DialogInterface.OnKeyListener {

    /**
     * Supplies the view model and back stack that are read on each key press.
     */
    public final CheckoutBackState owner;

    public BackKeyListener(CheckoutBackState owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Only the down event is handled, so one press runs the logic once rather than again on
        // key-up. Every path returns false, so the event is never reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            CheckoutViewModel viewModel = owner.viewModel;
            if (viewModel != null) {
                Stack stack = owner.backStack;
                SdkUiInitializer sdkUiInitializer = SdkUiInitializer.INSTANCE;
                BaseApiLayer apiLayer = sdkUiInitializer.getApiLayer();
                if (apiLayer != null) {
                    BaseConfig config = apiLayer.getConfig();
                    // A null API layer or config, or confirmation switched on, falls through to
                    // the confirmation dialog request below.
                    if (config != null && !config.getShowExitConfirmationOnCheckoutScreen()) {
                        if (stack != null && !stack.isEmpty()) {
                            stack.pop();
                        }
                        BaseApiLayer currentApiLayer = sdkUiInitializer.getApiLayer();
                        if (currentApiLayer != null) {
                            currentApiLayer.reset();
                        }
                        viewModel.isCheckoutExited.setValue(Boolean.TRUE);
                        viewModel.isPaymentCancelled.setValue(Boolean.TRUE);
                        viewModel.isCheckoutClosed.setValue(Boolean.TRUE);
                        AnalyticsUtils.INSTANCE.logCPCallbackEventKibana(viewModel.context, CPCallbackType.Cancel);
                        PayUCheckoutProListener checkoutProListener = sdkUiInitializer.getCheckoutProListener();
                        if (checkoutProListener != null) {
                            checkoutProListener.onPaymentCancel(false);
                        }
                        return false;
                    }
                }
                viewModel.dialogRequest.setValue(new Pair<>(LayoutIds.payu_cancel_payment_confirmation, null));
            }
            return false;
        }
        return false;
    }
}
