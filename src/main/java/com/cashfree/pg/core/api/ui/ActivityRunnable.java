/*
 * Runs a posted task on a stored target chosen by kind. Kind 0 calls
 * CFOTPBottomSheet$2.runPostedTask, and any other kind calls
 * CashfreeWebCheckoutActivity.runPostedTask, so the target must be of the matching type.
 */
package com.cashfree.pg.core.api.ui;

/** Runnable whose task is chosen by the kind it was created with. */
public final class ActivityRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ActivityRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {

            case 0:
                CFOTPBottomSheet$2.runPostedTask((CFOTPBottomSheet$2) this.target);
                return;
            default:
                CashfreeWebCheckoutActivity.runPostedTask((CashfreeWebCheckoutActivity) this.target);
        }
    }

}
