/*
 * Passes each dialog show event straight to the static CFOTPBottomSheet.onDialogShown and holds no
 * state of its own.
 */
package com.cashfree.pg.core.api.ui;

import android.content.DialogInterface;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {


    public BottomSheetShowListener() {
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        CFOTPBottomSheet.onDialogShown(dialog);
    }

}
