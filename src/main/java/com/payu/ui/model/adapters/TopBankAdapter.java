/*
 * Shows the popular banks as tiles, followed by one trailing all-banks tile, so there is always
 * one more item than there are banks. Binding branches on position: the index equal to
 * banks.size() is the trailing tile, and every other index is a bank. A bank tile shows the bank's
 * name and a placeholder logo until the api layer supplies the real one. The holder's static b
 * passes the bank at the holder's current adapter position to the listener, and d forwards the
 * clicked view to allBanksListener.
 */
package com.payu.ui.model.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogClickListener;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.MultiClickListener;
import com.payu.base.models.ImageParam;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.BaseApiLayer;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.listeners.OnNetBankingAdapterListener;
import com.payu.ui.model.utils.ImageViewUtils;

import java.util.ArrayList;

/**
 * The popular banks of a bank list as tiles, and after them a tile (its icon and text set apart)
 * that leads to all the banks. A bank's tile picks the bank.
 */
public class TopBankAdapter extends RecyclerView.Adapter<TopBankAdapter.ViewHolder> {
    private final ArrayList<PaymentOption> banks;
    private final OnNetBankingAdapterListener listener;
    private final View.OnClickListener allBanksListener;
    /**
     * When null, the trailing tile uses the placeholder drawable.
     */
    private final Integer allBanksIcon;
    private final String allBanksText;

    public TopBankAdapter(ArrayList<PaymentOption> banks, OnNetBankingAdapterListener listener,
                          View.OnClickListener allBanksListener, Integer allBanksIcon, String allBanksText) {
        this.banks = banks;
        this.listener = listener;
        this.allBanksListener = allBanksListener;
        this.allBanksIcon = allBanksIcon;
        this.allBanksText = allBanksText;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.payu_top_bank_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With an empty bank list, position 0 is the trailing tile, so the list still shows one
        // tile.
        if (position == banks.size()) {
            holder.name.setText(allBanksText);
            holder.icon.setImageResource(allBanksIcon != null ? allBanksIcon : R.drawable.payu_placeholder);
            // The early return keeps a position one past the list's end away from banks.get below,
            // which would throw.
            holder.itemView.setOnClickListener(new CheckoutDialogClickListener(this, 1));
            return;
        }
        PaymentOption bank = banks.get(position);
        holder.name.setText(bank.getBankName());
        holder.icon.setImageResource(R.drawable.payu_placeholder);
        // When there is no api layer, the bank tile keeps its placeholder logo.
        BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
        if (apiLayer != null) {
            apiLayer.getImageForPaymentOption(new ImageParam(bank, false, R.drawable.payu_placeholder),
                    image -> ImageViewUtils.INSTANCE.setImage(holder.icon, image));
        }
        // The listener is given the holder and this adapter, the same arguments b takes. b reads
        // the position from the holder when tapped rather than using this bind's position.
        holder.itemView.setOnClickListener(new MultiClickListener(1, holder, this));
    }

    @Override
    public int getItemCount() {
        // For example, 5 banks give 6 items: positions 0 to 4 are banks and position 5 is the
        // all-banks tile.
        return banks.size() + 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivPaymentOptionIcon);
            name = itemView.findViewById(R.id.tvBankName);
        }

        /** A bank's tile: picks the bank. */
        public static void b(ViewHolder holder, TopBankAdapter adapter, View view) {
            // The adapter position is read at tap time, so the bank matches where the row sits
            // now, not where it sat when bound.
            adapter.listener.onBankSelected(adapter.banks.get(holder.getAdapterPosition()));
        }

        /** The tile of all the banks. */
        public static void d(TopBankAdapter adapter, View view) {
            // The clicked view is passed unchanged to the listener given at construction.
            adapter.allBanksListener.onClick(view);
        }
    }
}
