/*
 * Shows offer and EMI-tenure state on a PaymentOptionsFragment, and the constructor's int chooses
 * the branch. Branch 0 clears the tenure adapter's selection and resets the installment prompt.
 * Branch 1 reads the selected offer from the shared InternalConfig and, on true, shows the offer
 * panel. The panel gets a count title for several distinct offer keys, the single offer's title
 * and description for one, or is hidden for none, and the SKU offer panel is then toggled. Any
 * other value toggles titleText and tints it from the API config's primary color along with a
 * color resource.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.base.models.InternalConfig;
import com.payu.base.models.OfferInfo;
import com.payu.base.models.SelectedOfferInfo;
import com.payu.ui.ColorIds;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.StringIds;
import com.payu.ui.model.adapters.EmiTenuresAdapter;
import com.payu.ui.model.utils.ViewUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class OfferStateObserver implements Observer {
    public final int switching_field;
    public final PaymentOptionsFragment fragment;

    public OfferStateObserver(PaymentOptionsFragment paymentOptionsFragment, int i) {
        this.switching_field = i;
        this.fragment = paymentOptionsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        String str;
        String description;
        String primaryColor;
        Map<String, OfferInfo> offerMap;
        Set<String> keySet;
        String title;
        Map<String, OfferInfo> offerMap2;
        Map<String, OfferInfo> offerMap3;
        OfferInfo offerInfo2;
        Map<String, OfferInfo> offerMap4;
        OfferInfo offerInfo;
        BaseConfig config;
        switch (this.switching_field) {
            case 0:
                EmiTenuresAdapter emiTenuresAdapter = this.fragment.emiTenuresAdapter;
                if (emiTenuresAdapter != null) {
                    // The emitted value is not read: every update sets the selection to -1 and
                    // resets the prompt text.
                    emiTenuresAdapter.setSelectedPosition(-1);
                }
                TextView textView = this.fragment.selectInstallmentText;
                if (textView != null) {
                    textView.setText(this.fragment.requireContext().getText(StringIds.payu_select_installment));
                    return;
                }
                return;
            case 1:
                // False skips all offer logic and only hides offerLayout. A null value throws when
                // unboxed.
                if (((Boolean) t).booleanValue()) {
                    InternalConfig internalConfig = InternalConfig.INSTANCE;
                    // With a payment option selected, offers are shown only once validated
                    if (internalConfig.isPaymentOptionSelected()) {
                        SelectedOfferInfo selectedOfferInfo = internalConfig.getSelectedOfferInfo();
                        // A missing or unvalidated offer hides the panel and returns before the
                        // SKU panel is touched, so skuOfferLayout keeps its earlier state.
                        if (!(selectedOfferInfo != null && selectedOfferInfo.isValidated())) {
                            View view = this.fragment.offerLayout;
                            if (view != null) {
                                view.setVisibility(View.GONE);
                                return;
                            }
                            return;
                        }
                    }
                    View view2 = this.fragment.offerLayout;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    }
                    // Distinct offer keys are counted, so map entries that share a key count once,
                    // and null keys are skipped. Example: entries with keys A, A and B give a size
                    // of 2.
                    HashSet hashSet = new HashSet();
                    SelectedOfferInfo selectedOfferInfo2 = internalConfig.getSelectedOfferInfo();
                    if (!(selectedOfferInfo2 == null || (offerMap2 = selectedOfferInfo2.getOfferMap()) == null)) {
                        Collection<OfferInfo> values = offerMap2.values();
                        if (values != null) {
                            for (OfferInfo offerInfo3 : values) {
                                String offerKey = offerInfo3.getOfferKey();
                                if (offerKey != null) {
                                    hashSet.add(offerKey);
                                }
                            }
                        }
                    }
                    int size = hashSet.size();
                    // With more than one key, the title shows the count as a string, for example
                    // "2", and the description is hidden.
                    if (size > 1) {
                        TextView textView2 = this.fragment.offerTitleText;
                        if (textView2 != null) {
                            textView2.setText(this.fragment.requireContext().getString(StringIds.payu_offer_applied_text, String.valueOf(size)));
                        }
                        View view3 = this.fragment.offerDescriptionText;
                        if (view3 != null) {
                            view3.setVisibility(View.GONE);
                        }
                    } else if (size == 1) {
                        InternalConfig internalConfig2 = InternalConfig.INSTANCE;
                        SelectedOfferInfo selectedOfferInfo3 = internalConfig2.getSelectedOfferInfo();
                        if (selectedOfferInfo3 == null || (offerMap = selectedOfferInfo3.getOfferMap()) == null || (keySet = offerMap.keySet()) == null) {
                            str = null;
                        } else {
                            str = kotlin.collections.CollectionsKt.first(keySet);
                        }
                        TextView textView3 = this.fragment.offerTitleText;
                        if (textView3 != null) {
                            SelectedOfferInfo selectedOfferInfo4 = internalConfig2.getSelectedOfferInfo();
                            // A missing offer entry leaves the title null, which setText shows as
                            // empty text.
                            if (!(selectedOfferInfo4 == null || (offerMap3 = selectedOfferInfo4.getOfferMap()) == null || (offerInfo2 = offerMap3.get(str)) == null)) {
                                title = offerInfo2.getTitle();
                            } else {
                                title = null;
                            }
                            textView3.setText(title);
                        }
                        View view4 = this.fragment.offerDescriptionText;
                        if (view4 != null) {
                            view4.setVisibility(View.VISIBLE);
                        }
                        TextView textView4 = this.fragment.offerDescriptionText;
                        if (textView4 != null) {
                            SelectedOfferInfo selectedOfferInfo5 = internalConfig2.getSelectedOfferInfo();
                            if (selectedOfferInfo5 == null || (offerMap4 = selectedOfferInfo5.getOfferMap()) == null || (offerInfo = offerMap4.get(str)) == null) {
                                description = null;
                            } else {
                                description = offerInfo.getDescription();
                            }
                            textView4.setText(description);
                        }
                    } else {
                        // With no non-null offer keys, including an empty or missing map, the
                        // panel is hidden after being made visible above. The SKU check below
                        // still runs.
                        View view5 = this.fragment.offerLayout;
                        if (view5 != null) {
                            view5.setVisibility(View.GONE);
                        }
                    }
                    SelectedOfferInfo selectedOfferInfo6 = InternalConfig.INSTANCE.getSelectedOfferInfo();
                    // The SKU panel follows isSkuOffer no matter how many offers were counted.
                    if (selectedOfferInfo6 != null && selectedOfferInfo6.isSkuOffer()) {
                        View view6 = this.fragment.skuOfferLayout;
                        if (view6 != null) {
                            view6.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    }
                    View view7 = this.fragment.skuOfferLayout;
                    if (view7 != null) {
                        view7.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                View view8 = this.fragment.offerLayout;
                if (view8 != null) {
                    view8.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                // The Boolean only controls visibility. The tint below is applied whether
                // titleText is shown or hidden.
                if (((Boolean) t).booleanValue()) {
                    View view9 = this.fragment.titleText;
                    if (view9 != null) {
                        view9.setVisibility(View.VISIBLE);
                    }
                } else {
                    View view10 = this.fragment.titleText;
                    if (view10 != null) {
                        view10.setVisibility(View.GONE);
                    }
                }
                // Without an API layer or config, updateBackgroundColor receives a null
                // primaryColor together with the one_payu_colorPrimary resource.
                BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                if (apiLayer == null || (config = apiLayer.getConfig()) == null) {
                    primaryColor = null;
                } else {
                    primaryColor = config.getPrimaryColor();
                }
                ViewUtils.INSTANCE.updateBackgroundColor(this.fragment.requireContext(), this.fragment.titleText, primaryColor, ColorIds.one_payu_colorPrimary);
                return;
        }
    }
}
