/*
 * Observes two Boolean values for PaymentOptionsFragment2, picked by kind. Kind 0 drives the offer
 * banner: on true it reads the selected offers from InternalConfig and fills the banner by count.
 * Several distinct offers show a count title, one offer shows its own title and description, and
 * none hides the banner. The SKU marker is shown only for a SKU offer, and false or null hides the
 * banner. Any other kind shows or hides the progress bar and tints it with the configured primary
 * colour.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.base.models.InternalConfig;
import com.payu.base.models.OfferInfo;
import com.payu.base.models.SelectedOfferInfo;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.StringIds;
import com.payu.ui.model.utils.ViewUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class OfferBannerObserver implements Observer {
    public final int kind;
    public final PaymentOptionsFragment2 host;

    public OfferBannerObserver(PaymentOptionsFragment2 paymentOptionsFragment2, int i) {
        this.kind = i;
        this.host = paymentOptionsFragment2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Both kinds receive a Boolean. Kind 0 treats null as false, while the other kind expects
        // a non-null value.
        Boolean bool = (Boolean) obj;
        switch (this.kind) {
            case 0:
                PaymentOptionsFragment2 fragment = this.host;
                // On true the banner is shown and then filled according to how many distinct
                // offers are selected; false or null hides it.
                if (bool != null && bool.booleanValue()) {
                    View offerLayout = fragment.offerLayout;
                    if (offerLayout != null) {
                        offerLayout.setVisibility(View.VISIBLE);
                    }
                    // Distinct offer keys among the selected offers
                    HashSet<String> offerKeys = new HashSet<>();
                    // Entries whose offer key is null are skipped, and duplicates collapse in the
                    // set, so the count is of distinct keys, not of map entries.
                    SelectedOfferInfo selectedOfferInfo = InternalConfig.INSTANCE.getSelectedOfferInfo();
                    if (selectedOfferInfo != null) {
                        HashMap<String, OfferInfo> offerMap = selectedOfferInfo.getOfferMap();
                        if (offerMap != null) {
                            for (OfferInfo offerInfo : offerMap.values()) {
                                String offerKey = offerInfo.getOfferKey();
                                if (offerKey != null) {
                                    offerKeys.add(offerKey);
                                }
                            }
                        }
                    }
                    // For example, three entries with keys A, A, B give offerCount 2 and the
                    // plural banner, and A, A give 1. A single entry with a null key gives 0 and
                    // hides the banner.
                    int offerCount = offerKeys.size();
                    // With several offers the title shows the count and the description is hidden,
                    // since no single offer's text applies.
                    if (offerCount > 1) {
                        TextView offerTitle = fragment.offerTitleText;
                        if (offerTitle != null) {
                            offerTitle.setText(fragment.requireContext()
                                    .getString(StringIds.payu_offer_applied_text, String.valueOf(offerCount)));
                        }
                        View offerDescription = fragment.offerDescriptionText;
                        if (offerDescription != null) {
                            offerDescription.setVisibility(View.GONE);
                        }
                    } else if (offerCount == 1) {
                        // With one offer, the title and description are looked up by the first key
                        // of the offer map. That is the map key, not the offer key counted above,
                        // so when several entries share one offer key the first entry in HashMap
                        // order supplies the text.
                        InternalConfig config = InternalConfig.INSTANCE;
                        SelectedOfferInfo singleOfferInfo = config.getSelectedOfferInfo();
                        HashMap<String, OfferInfo> singleOfferMap;
                        Set<String> offerIds;
                        String offerId;
                        if (singleOfferInfo != null && (singleOfferMap = singleOfferInfo.getOfferMap()) != null
                                && (offerIds = singleOfferMap.keySet()) != null) {
                            // CollectionsKt.first throws on an empty set, but this branch runs
                            // only after a non-null offer key was counted, so the map has at least
                            // one entry.
                            offerId = kotlin.collections.CollectionsKt.first(offerIds);
                        } else {
                            offerId = null;
                        }
                        TextView offerTitle = fragment.offerTitleText;
                        if (offerTitle != null) {
                            SelectedOfferInfo titleInfo = config.getSelectedOfferInfo();
                            Map<String, OfferInfo> titleMap;
                            OfferInfo titleOffer;
                            String title;
                            if (titleInfo != null && (titleMap = titleInfo.getOfferMap()) != null
                                    && (titleOffer = titleMap.get(offerId)) != null) {
                                title = titleOffer.getTitle();
                            } else {
                                title = null;
                            }
                            offerTitle.setText(title);
                        }
                        // The description view is shown again here because the several-offers case
                        // may have hidden it on an earlier change.
                        View descriptionView = fragment.offerDescriptionText;
                        if (descriptionView != null) {
                            descriptionView.setVisibility(View.VISIBLE);
                        }
                        TextView offerDescription = fragment.offerDescriptionText;
                        if (offerDescription != null) {
                            String description = null;
                            SelectedOfferInfo descriptionInfo = config.getSelectedOfferInfo();
                            if (descriptionInfo != null) {
                                Map<String, OfferInfo> descriptionMap = descriptionInfo.getOfferMap();
                                if (descriptionMap != null) {
                                    OfferInfo descriptionOffer = descriptionMap.get(offerId);
                                    if (descriptionOffer != null) {
                                        description = descriptionOffer.getDescription();
                                    }
                                }
                            }
                            offerDescription.setText(description);
                        }
                    } else {
                        // Zero distinct keys means there is no selected info, no map, or only null
                        // keys. In that case the banner shown above is hidden again.
                        View hiddenLayout = fragment.offerLayout;
                        if (hiddenLayout != null) {
                            hiddenLayout.setVisibility(View.GONE);
                        }
                    }
                    // The SKU marker is set on every true change, apart from the offer count, so
                    // it follows isSkuOffer on the current selection.
                    SelectedOfferInfo skuOfferInfo = InternalConfig.INSTANCE.getSelectedOfferInfo();
                    if (skuOfferInfo != null && skuOfferInfo.isSkuOffer()) {
                        View skuView = fragment.skuOfferView;
                        if (skuView != null) {
                            skuView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        View skuView = fragment.skuOfferView;
                        if (skuView != null) {
                            skuView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // False or null hides only the banner layout; the SKU view and the text views
                    // keep their last state.
                    View offerLayout = fragment.offerLayout;
                    if (offerLayout != null) {
                        offerLayout.setVisibility(View.GONE);
                    }
                }
                return;
            default:
                // For the other kind, the progress bar is shown while the value is true and hidden
                // when it is false.
                PaymentOptionsFragment2 progressFragment = this.host;
                if (bool.booleanValue()) {
                    ProgressBar progressBar = progressFragment.progressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    SdkUiInitializer initializer = SdkUiInitializer.INSTANCE;
                    BaseApiLayer apiLayer = initializer.getApiLayer();
                    BaseConfig baseConfig;
                    String primaryColor;
                    if (apiLayer != null && (baseConfig = apiLayer.getConfig()) != null) {
                        primaryColor = baseConfig.getPrimaryColor();
                    } else {
                        primaryColor = null;
                    }
                    // The bar is tinted only when a non-empty primary colour is configured;
                    // otherwise its colour is left alone. The colour is read from the API layer a
                    // second time for the tint call.
                    if (primaryColor != null && primaryColor.length() != 0) {
                        String color = null;
                        BaseApiLayer colorApiLayer = initializer.getApiLayer();
                        if (colorApiLayer != null) {
                            BaseConfig colorConfig = colorApiLayer.getConfig();
                            if (colorConfig != null) {
                                color = colorConfig.getPrimaryColor();
                            }
                        }
                        ViewUtils.INSTANCE.changeProgressBarColor(progressFragment.progressBar, color);
                    }
                } else {
                    ProgressBar progressBar = progressFragment.progressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
                return;
        }
    }
}
