/*
 * Drives the offer section of the GlobalVaultFragment. With kind 0 it reads the selected offer
 * info from the shared InternalConfig singleton to set the offer title, the description and the
 * SKU offer visibility, then may ask the payment view model to validate the offer. Any other kind
 * enables the action button on true, or on false disables it and hides the footer. That validation
 * is gated by InternalConfig's payment-option-selected flag, which AdapterSelectObserver sets and
 * PaymentOptionDeselectObserver clears.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.InternalConfig;
import com.payu.base.models.OfferInfo;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SelectedOfferInfo;
import com.payu.ui.StringIds;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.InputViewModel;
import com.payu.ui.viewmodel.PaymentViewModel2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class OfferDisplayObserver implements Observer {
    public final int kind;
    public final GlobalVaultFragment fragment;

    public OfferDisplayObserver(GlobalVaultFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                GlobalVaultFragment fragment = this.fragment;
                PaymentOption paymentOption = null;
                // Unlike the other Boolean branches, this one accepts null and treats it like
                // false: the offer view is hidden and nothing else runs.
                if (obj == null || !((Boolean) obj).booleanValue()) {
                    View view = fragment.offerView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                View view2 = fragment.offerView;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                }
                // Count the distinct offer keys among the applied offers.
                HashSet hashSet = new HashSet();
                SelectedOfferInfo selectedOfferInfo = InternalConfig.INSTANCE.getSelectedOfferInfo();
                if (selectedOfferInfo != null) {
                    HashMap<String, OfferInfo> offerMap = selectedOfferInfo.getOfferMap();
                    if (offerMap != null) {
                        // Offer infos with a null offer key are skipped, and equal keys from
                        // several entries count once.
                        for (OfferInfo offerInfo : offerMap.values()) {
                            String offerKey = offerInfo.getOfferKey();
                            if (offerKey != null) {
                                hashSet.add(offerKey);
                            }
                        }
                    }
                }
                int size = hashSet.size();
                // The count chooses the layout. Two entries with keys A and B give size 2, so the
                // title becomes the applied-offers string formatted with 2 and the description is
                // hidden. Two entries that both have key A give size 1 and show that offer's own
                // title and description. No keys give 0 and hide the offer view.
                if (size > 1) {
                    TextView textView = fragment.offerTitleText;
                    if (textView != null) {
                        textView.setText(fragment.requireContext().getString(StringIds.payu_offer_applied_text, String.valueOf(size)));
                    }
                    View view3 = fragment.offerDescriptionText;
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                    }
                } else if (size == 1) {
                    InternalConfig internalConfig = InternalConfig.INSTANCE;
                    SelectedOfferInfo selectedOfferInfo2 = internalConfig.getSelectedOfferInfo();
                    HashMap<String, OfferInfo> offerMap2;
                    Set<String> keySet;
                    // Takes the first key of the offer map in its iteration order; the map cannot
                    // be empty here because a count of 1 needs at least one entry, so first does
                    // not throw.
                    String firstKey = (selectedOfferInfo2 == null || (offerMap2 = selectedOfferInfo2.getOfferMap()) == null
                            || (keySet = offerMap2.keySet()) == null) ? null : kotlin.collections.CollectionsKt.first(keySet);
                    TextView textView2 = fragment.offerTitleText;
                    if (textView2 != null) {
                        SelectedOfferInfo selectedOfferInfo3 = internalConfig.getSelectedOfferInfo();
                        HashMap<String, OfferInfo> offerMap;
                        // The title and the description are each looked up again from
                        // InternalConfig by that first key; a missing entry sets null text.
                        OfferInfo offerInfo2 = (selectedOfferInfo3 == null || (offerMap = selectedOfferInfo3.getOfferMap()) == null) ? null : offerMap.get(firstKey);
                        textView2.setText(offerInfo2 == null ? null : offerInfo2.getTitle());
                    }
                    View view4 = fragment.offerDescriptionText;
                    if (view4 != null) {
                        view4.setVisibility(View.VISIBLE);
                    }
                    TextView textView3 = fragment.offerDescriptionText;
                    if (textView3 != null) {
                        SelectedOfferInfo selectedOfferInfo4 = internalConfig.getSelectedOfferInfo();
                        HashMap<String, OfferInfo> offerMap3;
                        OfferInfo offerInfo3 = (selectedOfferInfo4 == null || (offerMap3 = selectedOfferInfo4.getOfferMap()) == null) ? null : offerMap3.get(firstKey);
                        textView3.setText(offerInfo3 == null ? null : offerInfo3.getDescription());
                    }
                } else {
                    View view5 = fragment.offerView;
                    if (view5 != null) {
                        view5.setVisibility(View.GONE);
                    }
                }
                InternalConfig internalConfig2 = InternalConfig.INSTANCE;
                SelectedOfferInfo selectedOfferInfo5 = internalConfig2.getSelectedOfferInfo();
                // SKU offer visibility comes from isSkuOffer alone, apart from the count above,
                // and is set even when the count hid the offer view.
                if (selectedOfferInfo5 == null || !selectedOfferInfo5.isSkuOffer()) {
                    View view6 = fragment.skuOfferView;
                    if (view6 != null) {
                        view6.setVisibility(View.GONE);
                    }
                } else {
                    View view7 = fragment.skuOfferView;
                    if (view7 != null) {
                        view7.setVisibility(View.VISIBLE);
                    }
                }
                SelectedOfferInfo selectedOfferInfo6 = internalConfig2.getSelectedOfferInfo();
                // Validation is requested only for an offer that is not auto-applied and not yet
                // validated, and only while a payment option is marked selected; with no selected
                // offer info, the method stops here.
                if (selectedOfferInfo6 == null || selectedOfferInfo6.isAutoApply()) {
                    return;
                }
                SelectedOfferInfo selectedOfferInfo7 = internalConfig2.getSelectedOfferInfo();
                if (selectedOfferInfo7 != null && !selectedOfferInfo7.isValidated() && internalConfig2.isPaymentOptionSelected()) {
                    PaymentViewModel2 paymentViewModel2 = fragment.paymentViewModel;
                    if (paymentViewModel2 != null) {
                        InputViewModel inputViewModel2 = fragment.inputViewModel;
                        if (inputViewModel2 != null) {
                            paymentOption = inputViewModel2.paymentOption;
                        }
                        // Passes TRUE as the second argument, where the selection path in
                        // AdapterSelectObserver passes FALSE; paymentOption stays null when there
                        // is no input view model.
                        paymentViewModel2.validateOffer(paymentOption, Boolean.TRUE);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Disabling also hides the footer view, but enabling does not show it again.
                if (((Boolean) obj).booleanValue()) {
                    ViewUtils.INSTANCE.enableView(this.fragment.actionButton);
                    return;
                }
                GlobalVaultFragment fragment2 = this.fragment;
                ViewUtils.INSTANCE.disableView(fragment2.actionButton);
                View view8 = fragment2.footerView;
                if (view8 != null) {
                    view8.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
