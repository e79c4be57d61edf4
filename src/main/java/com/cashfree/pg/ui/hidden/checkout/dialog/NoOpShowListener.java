/*
 * Show listener with an empty body, so installing it on a dialog runs nothing when the dialog
 * appears.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.DialogInterface;

public final class NoOpShowListener implements DialogInterface.OnShowListener {
    @Override
    public void onShow(DialogInterface dialog) {
        // Intentionally does nothing.
    }
}
