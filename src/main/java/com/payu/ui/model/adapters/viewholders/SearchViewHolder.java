package com.payu.ui.model.adapters.viewholders;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.ViewClickDispatcher;
import com.payu.ui.R;

/** The search row of a bank list: the text that filters the banks, and its clear button. */
public class SearchViewHolder extends RecyclerView.ViewHolder {
    public final EditText search;

    public SearchViewHolder(View itemView) {
        super(itemView);
        search = itemView.findViewById(R.id.etSearch);
        itemView.findViewById(R.id.ivClearSearch).setOnClickListener(new ViewClickDispatcher(this, 4));
    }

    public static void c(SearchViewHolder holder, View view) {
        holder.search.setText("");
    }
}
