/*
 * Holds a bottom sheet together with the fragment manager and tag needed to show it, so a caller
 * can later show or dismiss it without passing those again.
 */
package com.payu.ui.view.customViews;

import androidx.fragment.app.FragmentManager;

import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

// Shows the stored bottom sheet with the stored fragment manager and tag.
public final class BottomSheetLauncher {

    public final FragmentManager fragmentManager;
    public final String tag;
    public final RoundedCornerBottomSheet bottomSheet;

    public BottomSheetLauncher(FragmentManager fragmentManager, String tag, RoundedCornerBottomSheet bottomSheet) {
        this.fragmentManager = fragmentManager;
        this.tag = tag;
        this.bottomSheet = bottomSheet;
    }

    public final void show() {
        bottomSheet.show(fragmentManager, tag);
    }

    public final void dismiss() {
        bottomSheet.dismiss();
    }
}
