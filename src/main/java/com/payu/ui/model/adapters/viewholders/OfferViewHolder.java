/*
 * Wires an offer row's two click targets once, in the constructor, to the bank-list listener. A
 * tap on the row passes the OfferModel stored as the view's tag, so whoever binds the row must set
 * that tag. The remove button only reports that the applied offer was removed.
 */
package com.payu.ui.model.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.ui.ActionClickListener;
import com.cashfree.pg.core.api.ui.ClickHandler;
import com.payu.ui.R;
import com.payu.ui.model.listeners.OnNetBankingAdapterListener;
import com.payu.ui.view.fragments.OfferModel;

/** An offer's row of a bank list: a tap applies the offer (the row's tag), its remove button removes the applied one. */
public class OfferViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView description;
    public final TextView remove;

    public OfferViewHolder(View itemView, OnNetBankingAdapterListener listener) {
        super(itemView);
        title = itemView.findViewById(R.id.tvTitle);
        description = itemView.findViewById(R.id.tvSubTitle);
        remove = itemView.findViewById(R.id.tvAction);
        // The row and its remove button get separate handlers, kinds 3 and 4. Both hold the
        // listener rather than the holder.
        itemView.setOnClickListener(new ClickHandler(listener, 3));
        remove.setOnClickListener(new ActionClickListener(listener, 4));
    }

    public static void b(OnNetBankingAdapterListener listener, View view) {
        listener.onOfferRemoved();
    }

    public static void onItemClick(OnNetBankingAdapterListener listener, View view) {
        // A row with no tag passes a null offer, and a tag of any other type throws a
        // ClassCastException.
        listener.onOfferClicked((OfferModel) view.getTag());
    }
}
