/*
 * Stores a checkbox's new checked state in a field of the held object, picking that object's type
 * by mode.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.widget.CompoundButton;

import com.payu.ui.view.activities.CheckoutActivity;

public final class CheckedChangeDispatcher
implements CompoundButton.OnCheckedChangeListener {

  public final int mode;
  public final Object ref;

    public CheckedChangeDispatcher(Object ref, int mode) {
        this.mode = mode;
        this.ref = ref;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Object object = this.ref;
        switch (this.mode) {
            case 0: {
                ((PayLaterSubView) object).saveEnabled = isChecked;
                // The return keeps mode 0 out of the CheckoutActivity cast below; every other mode
                // takes that cast.
                return;
            }
            default:
        }
        ((CheckoutActivity) object).R = isChecked;


    }
}
