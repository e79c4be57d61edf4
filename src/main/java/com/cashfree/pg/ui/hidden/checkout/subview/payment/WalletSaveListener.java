/*
 * Copies the wallet save checkbox into WalletPaymentModeView.saveChecked each time its checked
 * state changes, so the view's flag always follows the box.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

public final class WalletSaveListener implements CompoundButton.OnCheckedChangeListener {
    public final WalletPaymentModeView walletView;

    public WalletSaveListener(@NonNull WalletPaymentModeView walletView) {
        this.walletView = walletView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.walletView.saveChecked = isChecked;
    }

}
