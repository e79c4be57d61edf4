/*
 * Runs when the EMI bottom sheet dialog appears. It finds the sheet's container by the material
 * library's design_bottom_sheet id, stretches its height to MATCH_PARENT and passes STATE_EXPANDED
 * to r on the sheet's BottomSheetBehavior; EmiInfoBottomSheetDialog installs it in onCreateDialog.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final EmiInfoBottomSheetDialog dialog;

    public BottomSheetShowListener(EmiInfoBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        View bottomSheet = (FrameLayout) ((BottomSheetDialog) dialogInterface)
                .findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // If the container is not found, nothing changes.
        if (bottomSheet != null) {
            // Show the sheet full height and fully expanded
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            if (layoutParams != null) {
                // The new height takes effect only once the params are set back on the view with
                // setLayoutParams.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                bottomSheet.setLayoutParams(layoutParams);
            }
            behavior.r(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
