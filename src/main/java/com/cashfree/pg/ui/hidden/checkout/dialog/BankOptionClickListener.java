/*
 * Handles a tap on one bank in the net banking sheet. It records the bank's nick as the selection,
 * checks this row's radio button and unchecks every other bound row. It then tags the sheet's pay
 * button with the bank's code, nick and display name and enables the button, and
 * DialogClickListener kind 0 later reads that tag to start the payment.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.NetBankingPaymentModeView;

public final class BankOptionClickListener implements View.OnClickListener {

    public final NetBankingSheet.NetBankingAdapter2 holder;

    public final int position;

    public final NetBankingSheet.NetBankingViewHolder itemHolder;

    public final String nick;

    public BankOptionClickListener(NetBankingSheet.NetBankingAdapter2 holder, int position, NetBankingSheet.NetBankingViewHolder viewHolder, String nick) {
        this.holder = holder;
        this.position = position;
        this.itemHolder = viewHolder;
        this.nick = nick;
    }

    @Override
    public void onClick(View v) {
        // The selection nick comes from the adapter's current items at the stored position, while
        // the tag below uses the nick passed to the constructor.
        holder.selectedNick = holder.items.get(this.position).getNick();
        itemHolder.radioButton.setChecked(true);

        // Only one bank can be selected at a time
        for (NetBankingSheet.Deselectable c : holder.bindings) {
            if (c != itemHolder) {
                c.uncheck();
            }
        }
        int code = holder.items.get(this.position).getCode();
        String display = holder.items.get(this.position).getDisplay();
        // The tag is set before the button is enabled, so the enabled pay button carries this
        // bank's data.
        NetBankingSheet s = ((NetBankingSheet) holder.onItemSelected.b_3);
        s.payButton.setTag(new NetBankingPaymentModeView.NetBankingData(code, nick, display));
        s.payButton.setEnabled(true);
    }
}
