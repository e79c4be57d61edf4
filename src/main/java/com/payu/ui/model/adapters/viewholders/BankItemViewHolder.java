package com.payu.ui.model.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.ui.dialog.DialogClickListener;
import com.payu.ui.R;
import com.payu.ui.model.adapters.NetBankingAdapter;

/** A bank's row of a bank list: its logo, name, what is wrong with it (down) and whether it is picked; a tap picks it. */
public class BankItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView name;
    public final TextView error;
    public final RadioButton selected;
    private final NetBankingAdapter adapter;

    public BankItemViewHolder(View itemView, NetBankingAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        icon = itemView.findViewById(R.id.ivPaymentOptionIcon);
        name = itemView.findViewById(R.id.tvBankName);
        error = itemView.findViewById(R.id.tvBankError);
        selected = itemView.findViewById(R.id.rbBank);
        itemView.setOnClickListener(new DialogClickListener(this, 2));
    }

    public static void handleClick(BankItemViewHolder holder, View view) {
        holder.adapter.selectBank(holder.getAdapterPosition());
    }
}
