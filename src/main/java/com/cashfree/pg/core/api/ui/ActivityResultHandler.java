/*
 * Routes one activity result to a static handler picked by the integer kind fixed at construction,
 * and passes the stored target along with the result. Kind 0 goes to CFSubsCoreUpiPaymentActivity,
 * kind 1 to GooglePayPaymentMethodLauncherActivity, kind 2 to DefaultPaymentSheetLauncher, and
 * every other value to AddressLauncher. The kind decides how both the target and the result are
 * cast, so the target must match the kind chosen when the handler is created.
 */
package com.cashfree.pg.core.api.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity;
import com.stripe.android.paymentsheet.DefaultPaymentSheetLauncher;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.PaymentSheetResultCallback;
import com.stripe.android.paymentsheet.addresselement.AddressLauncher;
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult;
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResultCallback;

/** Activity result callback that forwards the result according to its kind. */
public final class ActivityResultHandler implements ActivityResultCallback {

    /**
     * Selects the case in onActivityResult, and any value other than 0, 1 or 2 falls through to
     * the AddressLauncher case.
     */
    public final int kind;
    public final Object target;

    public ActivityResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Each case casts the target and the result to its own types, so a mismatched pair throws
        // ClassCastException only when the result arrives, not at construction.
        switch (this.kind) {

            case 0:
                CFSubsCoreUpiPaymentActivity.handleActivityResult((CFSubsCoreUpiPaymentActivity) this.target, (ActivityResult) result);
                return;
            case 1:
                GooglePayPaymentMethodLauncherActivity.y((GooglePayPaymentMethodLauncherActivity) this.target, (com.google.android.gms.wallet.contract.a) result);
                return;
            case 2:
                DefaultPaymentSheetLauncher.a((PaymentSheetResultCallback) this.target, (PaymentSheetResult) result);
                return;
            default:
                AddressLauncher.a((AddressLauncherResultCallback) this.target, (AddressLauncherResult) result);
        }
    }

}
