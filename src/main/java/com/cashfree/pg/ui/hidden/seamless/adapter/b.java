package com.cashfree.pg.ui.hidden.seamless.adapter;

import android.view.View;

import com.payu.ui.view.fragments.wallet.WalletDetailsBottomSheet;

/** Click listener of the checkout's sheets, by kind: kind 3, the wallet MPIN sheet's secondary button, closes the sheet. */
public final class b implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public b(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        ((WalletDetailsBottomSheet) target).dismiss();
    }
}
