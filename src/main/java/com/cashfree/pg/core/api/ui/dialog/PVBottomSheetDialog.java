package com.cashfree.pg.core.api.ui.dialog;

import android.content.Context;
import android.view.View;

/**
 * The payment-verification sheet of the core checkout. Its listener is what verification dialogs
 * report to; its connectivity check tells the subscription's verification sheet (through
 * NetworkConnectivityAdapter, kind 0) whether the device is online. handleClick serves a branch
 * that no job reaches.
 */
public class PVBottomSheetDialog {
    public static void handleClick(PVBottomSheetDialog dialog, View view) {
    }

    public static boolean isNetworkConnected(Context context) {
        return com.cashfree.pg.core.hidden.CFPaymentService.isNetworkConnected(context);
    }

    /** Hears how a payment's verification ended. */
    public interface PaymentVerificationListener {
        void onPVVerified(String orderId);

        void onPVFailed();

        void onPVCancelled();
    }
}
