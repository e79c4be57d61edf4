/*
 * Copies each check change of the net banking save checkbox into the view's saveEnabled flag.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.widget.CompoundButton;

public final class SaveCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final NetBankingPaymentModeView holder;

  public SaveCheckChangeListener(NetBankingPaymentModeView holder) {
    this.holder = holder;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    holder.saveEnabled = isChecked;
  }
}
