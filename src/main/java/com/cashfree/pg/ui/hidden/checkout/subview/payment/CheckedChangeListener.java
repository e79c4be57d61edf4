/*
 * Routes a checkbox's checked state to one of two targets, chosen by type. Type 0 stores it in
 * UpiPaymentModeView.active, which UpiAppClickListener later passes on as the save-method flag.
 * Any other type reads a button from the target and enables it when checked or disables it when
 * unchecked.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.widget.Button;
import android.widget.CompoundButton;

import com.payu.ui.model.utils.ViewUtils;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final Object target;
    private final int type;

    public CheckedChangeListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            case 0:
                ((UpiPaymentModeView) target).active = isChecked;
                return;
            default:
                Button button = ((com.payu.ui.view.customViews.c) target).t;
                // A null button means the change is ignored.
                if (button != null) {
                    if (isChecked) {
                        ViewUtils.INSTANCE.enableView(button);
                        return;
                    }
                    ViewUtils.INSTANCE.disableView(button);
                    return;
                }
                return;
        }

    }
}
