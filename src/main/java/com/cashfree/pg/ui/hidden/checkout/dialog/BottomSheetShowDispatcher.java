/*
 * Finishes setting up a bottom sheet once it is shown, using the mode given at construction. Mode
 * 0 treats the sheet as a UPI app selection dialog: it adds a bottom-pinned pay button bar to the
 * sheet's container, styles the button from the order and theme, attaches an app list adapter and
 * a click listener, and then expands the sheet. Every other mode expands the sheet only when its
 * frame is found, and makes the window resize for the soft keyboard.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.exoplayer.b0;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.subview.ButtonStyler;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetShowDispatcher implements DialogInterface.OnShowListener {
    /**
     * 0 requires the sheet to be an UpiAppSelectionDialog; any other value goes to the default
     * branch.
     */
    public final int mode;
    public final BottomSheetDialog sheet;

    public BottomSheetShowDispatcher(BottomSheetDialog sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog dialog;
        switch (mode) {
            case 0:
                UpiAppSelectionDialog upiDialog = (UpiAppSelectionDialog) sheet;

                dialog = (BottomSheetDialog) dialogInterface;

                CoordinatorLayout coordinatorLayout = dialog.findViewById(com.google.android.material.R.id.coordinator);

                ViewGroup containerLayout = upiDialog.findViewById(com.google.android.material.R.id.container);

                // Inflated with no parent, so the root's XML layout params are dropped and the
                // FrameLayout params below are what size and place it.
                View view = dialog.getLayoutInflater().inflate(LayoutIds.cf_dialog_layout_button, null);

                FrameLayout.LayoutParams parentParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                );

                // Full width, content height and bottom gravity keep the button bar at the foot of
                // the container.
                parentParams.gravity = Gravity.BOTTOM;
                view.setLayoutParams(parentParams);

                containerLayout.addView(view);

                // The posted task runs only after the view is attached, and it receives the
                // coordinator, the bar and the container.
                view.post(new b0(coordinatorLayout, view, containerLayout, 1));

                // The button reference is stored on the dialog before it is styled and given its
                // click listener, and both of those steps read that field.
                upiDialog.confirmButton = (MaterialButton) view.findViewById(ViewIds.btn_pay);

                OrderDetails orderDetails = upiDialog.orderDetails;
                CFTheme theme = upiDialog.theme;

                ButtonStyler.applyPayButtonStyle(upiDialog.confirmButton, orderDetails, theme);

                UpiAppSelectionDialog.UpiAppAdapter appAdapter = new UpiAppSelectionDialog.UpiAppAdapter(theme, new androidx.compose.runtime.snapshots.f(upiDialog, 4));

                upiDialog.confirmButton.setOnClickListener(new com.cashfree.pg.core.api.ui.dialog.DialogClickListener(upiDialog, 1));

                // The app list is set and the adapter notified before the adapter is attached to
                // the upi_rv list.
                appAdapter.apps = upiDialog.upiApps;
                appAdapter.notifyDataSetChanged();
                ((RecyclerView) upiDialog.findViewById(ViewIds.upi_rv)).setAdapter(appAdapter);

                dialog = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                // STATE_EXPANDED is applied to the behavior of the design_bottom_sheet frame found
                // on the shown dialog.
                BottomSheetBehavior.j(bottomSheet)
                        .r(BottomSheetBehavior.STATE_EXPANDED);
                break;
            default:
                View bottomSheetInternal = sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                // When the frame is not found, the expand step is skipped and only the window
                // setting below runs.
                if (bottomSheetInternal != null) {
                    BottomSheetBehavior.j(bottomSheetInternal).r(BottomSheetBehavior.STATE_EXPANDED);
                }

                Window window = sheet.getWindow();
                // A null window skips this step; SOFT_INPUT_ADJUST_RESIZE shrinks the window when
                // the keyboard opens, so fields near the bottom stay in view.
                if (window != null) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
                break;
        }
    }
}
