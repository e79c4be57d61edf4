/*
 * Lists the banks that offer EMI in a RecyclerView, one row per EmiPaymentOption, and each row can
 * expand into a nested list of plan details. The dialog passes in the options. onBindViewHolder
 * reads each option's expanded flag. When the flag is set, it builds an EmiOptionAdapter over a
 * copy of that option's detail info and installs it in the row's nested RecyclerView. When it is
 * clear, it collapses the row and empties the row's detail list. Each row's click goes to an
 * EmiOptionClickListener that holds this adapter and the row position, and
 * EmiInfoBottomSheetDialog clears options, emiDetailList, activity and mEmiInfoBottomSheetDialog
 * when it is dismissed.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.dialog.EmiInfoBottomSheetDialog;
import com.cashfree.pg.ui.hidden.utils.ImageUrlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class EmiBankAdapter extends RecyclerView.Adapter {

    /**
     * The adapter's own list: the constructor clears it and copies the caller's entries in, so
     * adding to or removing from the caller's list afterwards does not change the rows;
     * getItemCount returns its size.
     */
    public final ArrayList<EmiPaymentOption> options = new ArrayList<>();

    public final CFTheme theme;

    /**
     * Detail list from the most recent bind of an expanded row; each such bind replaces it, and
     * the same object goes to that row's EmiOptionAdapter and EmiAdapterConfig.
     */
    public ArrayList emiDetailList = new ArrayList<>();

    public final OrderDetails orderDetails;

    /**
     * Not final because EmiInfoBottomSheetDialog.onDismiss sets this and mEmiInfoBottomSheetDialog
     * to null.
     */
    public CashfreeNativeCheckoutActivity activity;

    public EmiInfoBottomSheetDialog mEmiInfoBottomSheetDialog;

    public EmiBankAdapter(CFTheme theme,
                          OrderDetails orderDetails,
                          ArrayList<EmiPaymentOption> options,
                          CashfreeNativeCheckoutActivity activity,
                          EmiInfoBottomSheetDialog emiInfoBottomSheetDialog) {
        this.theme = theme;
        this.orderDetails = orderDetails;
        this.options.clear();
        this.options.addAll(options);
        this.activity = activity;
        mEmiInfoBottomSheetDialog = emiInfoBottomSheetDialog;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so RecyclerView adds the row itself; the holder then looks up all
        // its child views once.
        View itemView = inflater.inflate(com.cashfree.pg.ui.R.layout.cf_dialog_item_emi_bank, parent, false);
        return new EmiBankViewHolder(itemView, theme);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmiBankViewHolder viewHolder = (EmiBankViewHolder) holder;
        // The same position picks the option here and keys the click listener at the end, so both
        // refer to one row.
        final int adapterPosition = viewHolder.getAdapterPosition();
        EmiPaymentOption emiOption = options.get(adapterPosition);
        // The logo key is the nick lower-cased with Locale.ROOT, which keeps the result the same
        // whatever the device language.
        String url = ImageUrlUtils.getUrlFromKey(emiOption.getEmiOption().getNick().toLowerCase(Locale.ROOT), "128/");
        String bankName = emiOption.getEmiOption().getName();
        // A null name leaves the text that a recycled row showed before.
        if(bankName != null) {
            // Removes every hyphen, then any space followed by "emi" in any letter case: "Sample
            // Bank EMI" becomes "Sample Bank", but "Sample Bank-EMI" becomes "Sample BankEMI"
            // because the pattern needs a space.
            bankName = bankName.replace("-","").replaceAll(" [eE][mM][iI]","");
            viewHolder.bankName.setText(bankName);
        }
        viewHolder.bankImage.loadUrl(url, R.drawable.cf_ic_bank_placeholder);

        emiOption.resetEmiCardDetailViewAddedFlag();
        boolean isExpanded = emiOption.isEmiPlanViewExpanded();
        RecyclerView emiRecycleView = viewHolder.detailRecycler;
        // An expanded row rebuilds its nested adapter on every bind, so a recycled holder does not
        // keep a different bank's plans.
        if (isExpanded) {
            viewHolder.setExpanded(true);
            List emiDetailInfo = emiOption.getEmiDetailInfo();
            // A copy, so clearing it on collapse leaves the option's own detail info untouched.
            ArrayList list = new ArrayList<>(emiDetailInfo);
            emiDetailList = list;
            viewHolder.detailList = list;
            EmiOptionAdapter adapter = new EmiOptionAdapter(viewHolder.theme,emiOption.getEmiOption(),emiDetailList,orderDetails.getOrderCurrency());
            EmiAdapterConfig config = new EmiAdapterConfig(activity, emiOption, emiDetailList, adapter);
            adapter.config = config;
            viewHolder.itemView.getContext();
            emiRecycleView.setLayoutManager(new LinearLayoutManagerWrapper(1));
            emiRecycleView.setAdapter(adapter);
            androidx.recyclerview.widget.m dividerItemDecoration = viewHolder.dividerDecoration;
            if (dividerItemDecoration != null) {
                // Re-attach the divider so it is not added twice on rebind
                emiRecycleView.c0(dividerItemDecoration);
                // The drawable goes into the decoration's a field between the c0 and i calls, so
                // the decoration already carries this row's divider when it is passed to i.
                Drawable divider = viewHolder.divider;
                if (divider != null) {
                    dividerItemDecoration.a = divider;
                }
                emiRecycleView.i(dividerItemDecoration);
            }
        } else {
            // The size is read before clear so the change range covers every detail row that was
            // showing; with 4 plans the range is start 0, count 4.
            int eListSize = viewHolder.detailList.size();
            viewHolder.setExpanded(false);
            RecyclerView.Adapter emiDetailAdapter = emiRecycleView.getAdapter();
            ArrayList eList = viewHolder.detailList;
            if (emiDetailAdapter != null && eList != null) {
                // This is the same list object that was passed to the nested EmiOptionAdapter when
                // the row was last expanded.
                eList.clear();
                emiDetailAdapter.notifyItemRangeChanged(0, eListSize);
            }
        }
        // A new listener is made on each bind so it carries the position of the current bind.
        EmiOptionClickListener emiOptionClickListener = new EmiOptionClickListener(this,adapterPosition);
        viewHolder.rootLayout.setOnClickListener(emiOptionClickListener);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /**
     * Holds one row's views and a divider drawable and decoration made once per holder. It also
     * holds the detail list that it shares with the row's nested adapter.
     */
    public static final class EmiBankViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout rootLayout;
        public final LinearLayoutCompat detailLayout;
        public final CFNetworkImageView bankImage;
        public final TextView bankName;
        public final AppCompatImageView arrowImage;
        public final RecyclerView detailRecycler;

        public final androidx.recyclerview.widget.m dividerDecoration;
        public final CFTheme theme;
        public final Drawable divider;
        /**
         * Starts empty so that collapsing a row that was never expanded has a list to size and
         * clear.
         */
        public ArrayList detailList = new ArrayList<>();

        public EmiBankViewHolder(View itemView, CFTheme theme) {
            super(itemView);
            this.theme = theme;
            rootLayout = itemView.findViewById(com.cashfree.pg.ui.R.id.rl_emi_bank_info);
            detailLayout = itemView.findViewById(com.cashfree.pg.ui.R.id.ll_emi_detail);
            bankImage = itemView.findViewById(com.cashfree.pg.ui.R.id.emi_bank_img);
            bankName = itemView.findViewById(com.cashfree.pg.ui.R.id.tv_emi_bank_name);
            arrowImage = itemView.findViewById(com.cashfree.pg.ui.R.id.iv_emi_detail_arrow);
            detailRecycler = itemView.findViewById(com.cashfree.pg.ui.R.id.emi_detail_rv);
            // Resolved against the context's theme once per holder, then reused on each expanded
            // bind.
            divider =  itemView.getContext().getResources().getDrawable(com.cashfree.pg.ui.R.drawable.cf_emi_item_divider, itemView.getContext().getTheme());
            dividerDecoration = new androidx.recyclerview.widget.m(itemView.getContext());
        }

        /**
         * Activation state, detail visibility and a 200 ms arrow rotation (180 degrees when open,
         * 0 when closed) all follow this one flag; GONE removes the detail area from layout
         * instead of just hiding it.
         */
        public final void setExpanded(boolean expanded) {
            itemView.setActivated(expanded);
            detailLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
            if(expanded){
                arrowImage.animate().setDuration(200).rotation(180);
            }else{
                arrowImage.animate().setDuration(200).rotation(0);
            }
        }
    }
}
