// Placeholder (plain, no job reaches it) of com.cashfree's subscription checkout activity (missing; issue 6's
// area), as DialogButtonListener kind 0 and ErrorNotifier kind 0 call it.
package com.cashfree.pg.core.api.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

public class CashfreeSubscriptionCheckoutActivity extends AppCompatActivity {
    public static void handleDialogClick(CashfreeSubscriptionCheckoutActivity activity, DialogInterface dialog, int which) {
    }

    public static void handleResultCode(CashfreeSubscriptionCheckoutActivity activity, int code) {
    }
}
