/*
 * Lets one OnClickListener class serve several unrelated views. The type given at construction
 * picks the branch in onClick, and target is cast to that branch's class, so a mismatched pair
 * throws ClassCastException on the first click.
 */
package com.cashfree.pg.core.api.ui;

import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.WalletPaymentModeView;
import com.payu.ui.view.activities.CheckoutActivity;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;

/* Routes a click to the handler selected by type. */
public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CFOTPBottomSheet.handleClick((CFOTPBottomSheet) this.target, view);
                return;
            case 1:
                // Toggles the wallet section after resetSelection(null). A selected section
                // collapses and clears the activity's choice, and an unselected one expands and
                // selects WALLET. For example, the first click on a collapsed section shows the
                // body and sets selected to true.
                WalletPaymentModeView walletPaymentModeView = (WalletPaymentModeView) this.target;
                walletPaymentModeView.resetSelection(null);
                if (walletPaymentModeView.selected) {
                    walletPaymentModeView.body.setVisibility(View.GONE);
                    walletPaymentModeView.selected = false;
                    walletPaymentModeView.arrow.collapse();
                    walletPaymentModeView.activity.clearPaymentModeSelection();
                    return;
                }
                walletPaymentModeView.body.setVisibility(View.VISIBLE);
                walletPaymentModeView.selected = true;
                walletPaymentModeView.arrow.expand();
                walletPaymentModeView.activity.selectPaymentMode(PaymentMode.WALLET);
                return;
            case 2:
                ((CheckoutActivity) this.target).C(false);
                return;
            // Any type other than 0 to 2, negative ones included, lands here.
            default:
                ChallengeFragment.x((ChallengeFragment) this.target, view);
                return;
        }
    }
}
