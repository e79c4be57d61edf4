// Placeholder (plain) of com.cashfree's subscription checkout activity, as DialogButtonListener kind 0, ErrorNotifier
// kind 0 and WebResultCallback kind 0 call it; nothing creates those kinds, and no call opens this activity (a
// subscription opens CFSubsCoreUpiPaymentActivity or CashfreeSubscriptionVerificationActivity).
package com.cashfree.pg.core.api.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

public class CashfreeSubscriptionCheckoutActivity extends AppCompatActivity {
    public static void handleDialogClick(CashfreeSubscriptionCheckoutActivity activity, DialogInterface dialog, int which) {
    }

    public static void handleResultCode(CashfreeSubscriptionCheckoutActivity activity, int code) {
    }

    /** A script's answer from the subscription checkout page (WebResultCallback kind 0), logged. */
    public static void onValueReceived(String value) {
        com.cashfree.pg.base.logger.AppLogger.getInstance().log("CashfreeSubscriptionCheckoutActivity", value);
    }
}
