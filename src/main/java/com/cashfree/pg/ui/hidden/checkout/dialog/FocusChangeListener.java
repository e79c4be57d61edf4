/*
 * Focus listener whose kind selects what happens on a focus change. Kind 0 takes a NetBankingSheet
 * and, on gaining focus, finds its design_bottom_sheet container and passes STATE_EXPANDED to r on
 * that container's BottomSheetBehavior. Kind 1 stores "ExpiryDate" or null in the h field of a j
 * and then calls a. Any other kind forwards the view and the focus flag to CardInputWidget.p.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.stripe.android.view.CardInputWidget;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    /**
     * Typed as KeyEvent.Callback, so each case casts it to the type its kind expects.
     */
    public final KeyEvent.Callback target;
    public final int kind;
    public FocusChangeListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                NetBankingSheet s = (NetBankingSheet) this.target;
                // Losing focus does nothing for kind 0, so the sheet keeps its current state.
                if(hasFocus)
                {
                    FrameLayout bottomSheet =
                            (FrameLayout) s.findViewById(
                                    com.google.android.material.R.id.design_bottom_sheet);

                    BottomSheetBehavior.from(bottomSheet)
                            .r(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case 1:
                // The string is set only while the view holds focus and is reset to null when
                // focus is lost; a is called in both cases.
                String str = hasFocus ? "ExpiryDate" : null;

                com.reactnativestripesdk.j stripe = (com.reactnativestripesdk.j) this.target;
                stripe.h = str;
                stripe.a();
                break;
            default:
                CardInputWidget widget = (CardInputWidget) this.target;
                CardInputWidget.p(widget, view, hasFocus);
        }
    }
}
