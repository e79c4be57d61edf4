/*
 * Bottom sheet that lists the banks offering EMI for an order. onCreateDialog installs
 * BottomSheetShowListener so the sheet opens at full height, and onCreateView inflates the layout.
 * onViewCreated colors the toolbar from the theme and wraps each EmiOption in an EmiPaymentOption
 * before handing the wrappers to an EmiBankAdapter. OnClickDispatcher kind 2 stores each new
 * instance in the activity's emiInfoBottomSheetDialog and shows it. onDismiss clears that field
 * and drops the references held by the dialog and its adapter.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;
import com.cashfree.pg.ui.R;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.adapter.EmiBankAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public final class EmiInfoBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Options from the constructor; onViewCreated reads them to build a fresh list of
     * EmiPaymentOption wrappers.
     */
    public final List<EmiOption> emiOptions;

    public final OrderDetails orderDetails;
    public final CFTheme theme;

    /**
     * The wrappers built in onViewCreated; onDismiss clears the list and sets the field to null,
     * so code reading it after dismiss must allow for null.
     */
    public ArrayList<EmiPaymentOption> options = new ArrayList<>();

    /**
     * Not final so onDismiss can release it.
     */
    public CashfreeNativeCheckoutActivity activity;

    public RecyclerView bankRecycler;

    public EmiBankAdapter adapter;

    public RelativeLayout toolbar;

    public EmiInfoBottomSheetDialog(List<EmiOption> emiOptions,
                                    OrderDetails orderDetails,
                                    CFTheme theme,
                                    CashfreeNativeCheckoutActivity activity) {

        this.activity = activity;
        this.emiOptions = emiOptions;
        this.orderDetails = orderDetails;
        this.theme = theme;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(this));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cf_dialog_emi, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A cancelable sheet can be closed by back press or an outside tap, and both routes end in
        // onDismiss.
        setCancelable(true);

        bankRecycler = view.findViewById(R.id.emi_supported_bank_rv);
        toolbar = view.findViewById(R.id.rl_toolbar);
        // Color.parseColor throws IllegalArgumentException if the theme's color string is not a
        // recognized color such as #RRGGBB.
        int navigationBarBackgroundColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        toolbar.setBackgroundColor(navigationBarBackgroundColor);

        ArrayList<EmiPaymentOption> paymentOptions = new ArrayList<>();
        for (EmiOption emiOption : emiOptions) {
            EmiPaymentOption emiPaymentOption = new EmiPaymentOption(emiOption, false);
            paymentOptions.add(emiPaymentOption);
        }
        // The dialog and the adapter hold separate lists, because the adapter copies
        // paymentOptions in its constructor; for that reason onDismiss clears both.
        options = paymentOptions;
        adapter = new EmiBankAdapter(theme, orderDetails,paymentOptions,activity,this);
        bankRecycler.setAdapter(adapter);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Clears the activity's reference to this dialog; this must run while activity is still
        // set, which is why activity is nulled further down.
        activity.emiInfoBottomSheetDialog = null;
        EmiBankAdapter adapter = this.adapter;
        if(adapter!=null){
            // Drop the adapter's references so the activity and dialog can be collected
            adapter.options.clear();
            adapter.emiDetailList.clear();
            adapter.activity = null;
            adapter.mEmiInfoBottomSheetDialog = null;
            this.adapter = null;
        }
        activity = null;
        if(options!=null){
            options.clear();
            options=null;
        }
        super.onDismiss(dialog);
    }
}
