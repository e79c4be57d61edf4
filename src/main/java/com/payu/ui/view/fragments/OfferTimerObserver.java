/*
 * LiveData observer that updates GlobalVaultFragment's offer and vault-timer views, with the
 * constructor's type choosing the stream. Type 0 recolors the title from an Integer color resource
 * id. Type 1 shows or hides the offer layout from a Boolean combined with the global offer state
 * in Utils and InternalConfig. Any other type fills the vault layout's timer and phone number from
 * a String. The phone number is read from the payment view model when the timer string arrives,
 * not observed separately, so it refreshes only when a timer value comes in.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.InternalConfig;
import com.payu.base.models.PaymentModel;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SelectedOfferInfo;
import com.payu.ui.ViewIds;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.viewmodel.PaymentViewModel2;

import java.util.HashMap;

public final class OfferTimerObserver implements Observer {
    public final int type;
    public final GlobalVaultFragment owner;

    public OfferTimerObserver(GlobalVaultFragment globalVaultFragment, int i) {
        this.type = i;
        this.owner = globalVaultFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                Integer num = (Integer) obj;
                GlobalVaultFragment globalVaultFragment = this.owner;
                TextView textView = globalVaultFragment.titleText;
                if (textView != null) {
                    // The value must be a color resource id. getColor throws
                    // Resources.NotFoundException for an unknown id, and a null value fails when
                    // it is unboxed.
                    textView.setTextColor(globalVaultFragment.requireContext().getColor(num.intValue()));
                }
                break;
            case 1:
                Boolean bool = (Boolean) obj;
                GlobalVaultFragment globalVaultFragment2 = this.owner;
                // A false value hides the offer layout without looking at any offer state.
                if (!bool.booleanValue()) {
                    View view = globalVaultFragment2.offerLayout;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                        break;
                    }
                } else {
                    Utils utils = Utils.INSTANCE;
                    PaymentModel paymentModel = globalVaultFragment2.paymentModel;
                    Object otherParams = null;
                    if (paymentModel != null) {
                        PaymentOption paymentOption = paymentModel.getPaymentOption();
                        if (paymentOption != null) {
                            otherParams = paymentOption.getOtherParams();
                        }
                    }
                    String.valueOf(utils.getValueFromPaymentOption("bankCode", otherParams instanceof HashMap ? (HashMap) otherParams : null));

                    // The offer layout is shown only for a valid or auto-applied offer on a selected payment option
                    offerCheck:
                    if (utils.isOfferSelected()) {
                        InternalConfig internalConfig = InternalConfig.INSTANCE;
                        SelectedOfferInfo selectedOfferInfo = internalConfig.getSelectedOfferInfo();
                        // The offer counts if the selected offer info is valid, or failing that,
                        // if it is auto-apply. When there is no selected offer info, neither test
                        // passes.
                        if (selectedOfferInfo == null || !selectedOfferInfo.isValid()) {
                            SelectedOfferInfo selectedOfferInfo2 = internalConfig.getSelectedOfferInfo();
                            if (selectedOfferInfo2 == null || !selectedOfferInfo2.isAutoApply()) {
                                // Leaves the labeled block and lands on the hide step below.
                                break offerCheck;
                            }
                        }
                        // When a payment option is selected, the break after setVisibility leaves
                        // the whole case and skips the hide step. When none is selected, control
                        // falls out of the if and reaches that hide step.
                        if (internalConfig.isPaymentOptionSelected()) {
                            View view2 = globalVaultFragment2.offerLayout;
                            if (view2 == null) {
                                break;
                            }
                            view2.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                    // Reached when no offer is selected, when the offer info is neither valid nor
                    // auto-apply, or when no payment option is selected.
                    View view3 = globalVaultFragment2.offerLayout;
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                        break;
                    }
                }
                break;
            default:
                String str = (String) obj;
                GlobalVaultFragment globalVaultFragment3 = this.owner;
                View view4 = globalVaultFragment3.gvLayout;
                // All three views are looked up inside gvLayout, so each one is null while
                // gvLayout is null, and the steps that use them are skipped.
                TextView textView3 = view4 != null ? (TextView) view4.findViewById(ViewIds.tvTimer) : null;
                View view5 = globalVaultFragment3.gvLayout;
                TextView textView4 = view5 != null ? (TextView) view5.findViewById(ViewIds.tvGlobalVaultPhoneNumber) : null;
                View view6 = globalVaultFragment3.gvLayout;
                ImageView imageView = view6 != null ? (ImageView) view6.findViewById(ViewIds.ivGvSettings) : null;
                if (textView3 != null) {
                    textView3.setText(str);
                }
                PaymentViewModel2 paymentViewModel = globalVaultFragment3.paymentViewModel;
                // Takes the current value of getGlobalVaultPhoneNumber at this moment; it is null
                // when there is no payment view model.
                String phoneNumber = paymentViewModel != null ? paymentViewModel.getGlobalVaultPhoneNumber().getValue() : null;
                if (textView4 != null) {
                    textView4.setText(phoneNumber);
                }
                // A null or empty phone number hides both the number and the settings icon, and
                // any non-empty number shows both.
                if (phoneNumber == null || phoneNumber.length() == 0) {
                    if (textView4 != null) {
                        textView4.setVisibility(View.GONE);
                    }
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    if (textView4 != null) {
                        textView4.setVisibility(View.VISIBLE);
                    }
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
                // The vault layout stays visible if either the timer text or the phone number is
                // non-empty. For example, a null timer with a phone number set still shows it. The
                // layout is hidden only when both are null or empty.
                if (str != null && str.length() != 0) {
                    View view7 = globalVaultFragment3.gvLayout;
                    if (view7 != null) {
                        view7.setVisibility(View.VISIBLE);
                        break;
                    }
                } else if (phoneNumber != null && phoneNumber.length() != 0) {
                    View view8 = globalVaultFragment3.gvLayout;
                    if (view8 != null) {
                        view8.setVisibility(View.VISIBLE);
                        break;
                    }
                } else {
                    View view9 = globalVaultFragment3.gvLayout;
                    if (view9 != null) {
                        view9.setVisibility(View.GONE);
                        break;
                    }
                }
                break;
        }
    }
}
