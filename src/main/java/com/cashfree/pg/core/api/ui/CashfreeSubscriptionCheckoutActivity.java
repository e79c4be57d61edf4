// Placeholder (plain, no job reaches it) of com.cashfree's subscription checkout activity (missing; issue 6's
// area), as DialogButtonListener kind 0, ErrorNotifier kind 0 and WebResultCallback kind 0 call it.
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
