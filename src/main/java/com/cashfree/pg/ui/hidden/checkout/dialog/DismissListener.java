/*
 * On dismissal, cancels both of the dialog's verification timers so neither keeps counting after
 * the dialog is gone. Each timer is null-checked because both are assigned only in the dialog's
 * onCreate.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.DialogInterface;

/**
 * Stops the verification timers when the dialog goes away.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final PaymentVerificationDialog sheet;

    public DismissListener(final PaymentVerificationDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        if (sheet.reconTimer != null) sheet.reconTimer.cancel();
        if (sheet.timeoutTimer != null) sheet.timeoutTimer.cancel();
    }
}
