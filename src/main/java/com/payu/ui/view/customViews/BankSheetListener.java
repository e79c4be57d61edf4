/*
 * Bottom sheet callbacks where only inflation does work: once the sheet's view is inflated, its
 * close icon gets a click listener built from the sheet and the code 5. Attach, detach and close
 * do nothing.
 */
package com.payu.ui.view.customViews;

import android.view.View;
import android.widget.ImageView;

import com.payu.ui.ViewIds;
import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

// Bottom sheet listener that wires up the close icon; the other callbacks do nothing.
public final class BankSheetListener implements RoundedCornerBottomSheet.OnBottomSheetListener {

    @Override
    public final void bottomSheetAttach() {
    }

    @Override
    public final void bottomSheetDetach() {
    }

    @Override
    public final void getInflatedView(View view, RoundedCornerBottomSheet bottomSheet) {
        View closeIcon = view.findViewById(ViewIds.ivBankDownClose);
        ((ImageView) closeIcon).setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.dialog.OnClickDispatcher(bottomSheet, 5));
    }

    @Override
    public final void handleBottomSheetClose() {
    }
}
