package com.cashfree.pg.core.api.ui;

import android.content.DialogInterface;

/** Dialog button listener whose action is chosen by the kind it was created with. */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only kind 0 acts on a click. Any other kind leaves the dialog as it is.
        switch (this.kind) {

            case 0:
                CashfreeSubscriptionVerificationActivity.handleExitConfirmed((CashfreeSubscriptionVerificationActivity) this.target, dialog, which);
                return;
            default:
        }
    }

}
