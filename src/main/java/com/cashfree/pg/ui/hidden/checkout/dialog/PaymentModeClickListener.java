/*
 * Handles a click on one quick checkout row: it checks the row's radio button, unchecks every
 * other holder the adapter has recorded, and builds a PaymentInitiationData from the row's item by
 * copying its mode, name, code, phone and id. That object goes on the dialog's pay button as its
 * tag and the button is enabled, the same steps the adapter runs when it auto-selects the first
 * row.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.ui.hidden.checkout.CheckoutQuickPaymentData.QuickPaymentItem;

public final class PaymentModeClickListener implements View.OnClickListener {
    public final QuickCheckoutDialog.QuickCheckoutAdapter adapter;
    public final QuickCheckoutDialog.AppViewHolder holder;
    /**
     * Captured at bind time and used at click time to index adapter.items.
     */
    public final int position;

    public PaymentModeClickListener(QuickCheckoutDialog.QuickCheckoutAdapter adapter, QuickCheckoutDialog.AppViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.radioButton.setChecked(true);

        for (QuickCheckoutDialog.Deselectable deselectable : adapter.viewHolders) {
            // Identity comparison, so only the clicked holder keeps its check.
            if (deselectable != holder) {
                deselectable.deselect();
            }
        }

        QuickPaymentItem paymentItem = adapter.items.get(position);

        PaymentInitiationData upiCheckout =
                new PaymentInitiationData(paymentItem.mode);

        upiCheckout.setName(paymentItem.name);
        upiCheckout.setCode(paymentItem.code);
        upiCheckout.setPhoneNo(paymentItem.phoneNo);
        upiCheckout.setId(paymentItem.id);

        // The callback's stored object must be the owning QuickCheckoutDialog; the tag is how the
        // selection reaches the pay button.
        QuickCheckoutDialog dialog = (QuickCheckoutDialog) adapter.clickCallback.b;

        dialog.payButton.setTag(upiCheckout);
        dialog.payButton.setEnabled(true);
    }
}
