package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;

import com.payu.ui.view.fragments.EmiTenureFragment;

/**
 * Click listener (R8 name s) whose kind selects the action on target. Kind 4 is the save-card
 * nudge's button in back mode: the nudge sheet closes.
 */
public final class s implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public s(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 4) {
            ((EmiTenureFragment) target).handleBottomSheetClose();
        }
    }
}
