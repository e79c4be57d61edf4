/*
 * Applies input and bank-down state to a PaymentOptionsFragment, branching on the constructor's
 * int. Branch 0 dismisses the fragment's bottom sheet on true, and branch 1 restores the normal
 * input background on true. Branch 2 records a bank-down flag on the card view model and shows a
 * red bank-down error when that flag and the model's own isBankDown are both true. Any other value
 * shows or hides a String error message and then may move focus to the input field.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.ui.ColorIds;
import com.payu.ui.DrawableIds;
import com.payu.ui.StringIds;
import com.payu.ui.viewmodel.CalculateEmiViewModel;
import com.payu.ui.viewmodel.PaymentViewModel;

public final class FieldStateObserver implements Observer {
    public final int switching_field;
    public final PaymentOptionsFragment fragment;

    public FieldStateObserver(PaymentOptionsFragment paymentOptionsFragment, int i) {
        this.switching_field = i;
        this.fragment = paymentOptionsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        Boolean isBankDown;
        com.google.android.material.bottomsheet.BottomSheetDialogFragment bottomSheetDialog;
        View view;
        switch (this.switching_field) {
            case 0:
                // The Boolean is unboxed directly, so this LiveData must not emit null. False does
                // nothing.
                if (((Boolean) t).booleanValue() && (bottomSheetDialog = this.fragment.bottomSheetDialog) != null) {
                    bottomSheetDialog.dismiss();
                    return;
                }
                return;
            case 1:
                if (((Boolean) t).booleanValue() && (view = this.fragment.inputBackground) != null) {
                    view.setBackgroundResource(DrawableIds.payu_rounded_corner_image_for_edittext);
                    return;
                }
                return;
            case 2:
                // Unlike branches 0 and 1, this branch accepts a null value and ignores it.
                Boolean bool = (Boolean) t;
                if (bool != null) {
                    PaymentOptionsFragment paymentOptionsFragment = this.fragment;
                    boolean booleanValue = bool.booleanValue();
                    PaymentViewModel cardViewModel = paymentOptionsFragment.cardViewModel;
                    if (cardViewModel != null) {
                        // The flag is stored even when it is false, so bankDownState holds the
                        // latest emitted value.
                        cardViewModel.bankDownState = Boolean.valueOf(booleanValue);
                    }
                    CalculateEmiViewModel calculateEmiViewModel = paymentOptionsFragment.cardViewModel;
                    if (calculateEmiViewModel != null) {
                        isBankDown = Boolean.valueOf(calculateEmiViewModel.isBankDown);
                    } else {
                        isBankDown = null;
                    }
                    // The error appears only if the emitted value and isBankDown are both true.
                    // Boolean.TRUE.equals treats a missing view model, which gives null, as false.
                    // This branch does not revert an earlier red background.
                    if (booleanValue && Boolean.TRUE.equals(isBankDown)) {
                        View view2 = paymentOptionsFragment.inputBackground;
                        if (view2 != null) {
                            view2.setBackgroundResource(DrawableIds.payu_rounded_corner_image_red);
                        }
                        TextView textView = paymentOptionsFragment.errorText;
                        if (textView != null) {
                            textView.setText(paymentOptionsFragment.getResources().getString(StringIds.payu_bankdown));
                        }
                        TextView textView2 = paymentOptionsFragment.errorText;
                        if (textView2 != null) {
                            textView2.setVisibility(View.VISIBLE);
                        }
                        TextView textView3 = paymentOptionsFragment.errorText;
                        if (textView3 != null) {
                            textView3.setTextColor(paymentOptionsFragment.requireContext().getColor(ColorIds.payu_color_de350b));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                String str = (String) t;
                PaymentOptionsFragment paymentOptionsFragment = this.fragment;
                // Null and empty strings both take the hide path. That path hides only errorText
                // and leaves inputBackground as it was.
                if (str != null && str.length() != 0) {
                    View view3 = paymentOptionsFragment.inputBackground;
                    if (view3 != null) {
                        view3.setBackgroundResource(DrawableIds.payu_rounded_corner_image_red);
                    }
                    TextView textView4 = paymentOptionsFragment.errorText;
                    if (textView4 != null) {
                        textView4.setText(str);
                    }
                    TextView textView5 = paymentOptionsFragment.errorText;
                    if (textView5 != null) {
                        textView5.setVisibility(View.VISIBLE);
                    }
                } else {
                    TextView textView6 = paymentOptionsFragment.errorText;
                    if (textView6 != null) {
                        textView6.setVisibility(View.GONE);
                    }
                }
                // Focus is requested after either path, unless the card view model is missing or
                // its skipFocus flag is set.
                View view4 = paymentOptionsFragment.inputField;
                if (view4 != null) {
                    CalculateEmiViewModel calculateEmiViewModel2 = paymentOptionsFragment.cardViewModel;
                    if (calculateEmiViewModel2 != null && !calculateEmiViewModel2.skipFocus) {
                        view4.requestFocus();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
