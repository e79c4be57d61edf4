/*
 * Shows or hides the offer section when an observed Boolean changes. For true, it counts the
 * distinct offer keys in the selected offers held by InternalConfig. It shows a count message for
 * more than one, the single offer's title and description for exactly one, and hides the container
 * for none. Every time it ends by showing or hiding the SKU offer label, using the selected info's
 * isSkuOffer. For false, only the container is hidden. The selected offer info is fetched again at
 * each use, so all reads assume it does not change during one call.
 */
package com.payu.ui.view.fragments.handlers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.InternalConfig;
import com.payu.base.models.OfferInfo;
import com.payu.base.models.SelectedOfferInfo;
import com.payu.ui.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class OfferVisibilityObserver implements Observer {

    public final OfferSectionViewHolder offerViews;
    public final Context context;

    public OfferVisibilityObserver(OfferSectionViewHolder offerSectionViewHolder, Context context) {
        this.offerViews = offerSectionViewHolder;
        this.context = context;
    }

    @Override
    public final void onChanged(Object t) {
        String description = null;
        // The value is unboxed directly, so the observed LiveData must post a non-null Boolean.
        if (((Boolean) t).booleanValue()) {
            View offerContainer = offerViews.offerContainer;
            if (offerContainer != null) {
                offerContainer.setVisibility(View.VISIBLE);
            }
            // A set, so offers that share one offer key count once and entries with a null key are
            // left out. For example, {a→K1, b→K1, c→K2} gives a count of 2.
            Set<String> offerKeys = new HashSet<>();
            SelectedOfferInfo selectedOfferInfo = InternalConfig.INSTANCE.getSelectedOfferInfo();
            if (selectedOfferInfo != null) {
                HashMap<String, OfferInfo> offerMap = selectedOfferInfo.getOfferMap();
                if (offerMap != null) {
                    Collection<OfferInfo> offerValues = offerMap.values();
                    if (offerValues != null) {
                        for (OfferInfo offer : offerValues) {
                            String offerKey = offer.getOfferKey();
                            if (offerKey != null) {
                                offerKeys.add(offerKey);
                            }
                        }
                    }
                }
            }
            int offerCount = offerKeys.size();
            // For three distinct keys the applied text is formatted with "3". The description is
            // hidden, because no single offer applies.
            if (offerCount > 1) {
                TextView offerText = offerViews.offerAppliedText;
                if (offerText != null) {
                    offerText.setText(this.context.getString(R.string.payu_offer_applied_text, String.valueOf(offerCount)));
                }
                TextView offerDescriptionText = offerViews.offerDescriptionText;
                if (offerDescriptionText != null) {
                    offerDescriptionText.setVisibility(View.GONE);
                }
            } else if (offerCount == 1) {
                // The title and description are looked up by a map key taken from the key set
                // as its first, not by the offerKey counted above. So several map entries that
                // share one offer key also land here.
                SelectedOfferInfo selectedOfferInfo1 = InternalConfig.INSTANCE.getSelectedOfferInfo();
                String firstKey = null;
                HashMap<String, OfferInfo> offerMap = selectedOfferInfo1 != null
                        ? selectedOfferInfo1.getOfferMap() : null;
                if (offerMap != null) {
                    Set<String> set = offerMap.keySet();
                    if (set != null) {
                        // Taken from a HashMap key set, whose iteration order is not defined. With
                        // a single map entry, that entry is used.
                        firstKey = CollectionsKt.first(set);
                    }
                }
                TextView offerText = offerViews.offerAppliedText;
                if (offerText != null) {
                    SelectedOfferInfo selectedOfferInfo2 = InternalConfig.INSTANCE.getSelectedOfferInfo();
                    HashMap<String, OfferInfo> offerMap1 = selectedOfferInfo2 != null ? selectedOfferInfo2.getOfferMap() : null;
                    OfferInfo offerInfo = offerMap1 != null ? offerMap1.get(firstKey) : null;
                    offerText.setText(offerInfo != null ? offerInfo.getTitle() : null);
                }
                TextView offerDescriptionText1 = offerViews.offerDescriptionText;
                if (offerDescriptionText1 != null) {
                    offerDescriptionText1.setVisibility(View.VISIBLE);
                }
                TextView offerDescriptionText2 = offerViews.offerDescriptionText;
                if (offerDescriptionText2 != null) {
                    SelectedOfferInfo selectedOfferInfo3 = InternalConfig.INSTANCE.getSelectedOfferInfo();
                    HashMap<String, OfferInfo> offerMap2 = selectedOfferInfo3 != null ? selectedOfferInfo3.getOfferMap() : null;
                    OfferInfo descriptionOffer = offerMap2 != null ? offerMap2.get(firstKey) : null;
                    if (descriptionOffer != null) {
                        description = descriptionOffer.getDescription();
                    }
                    offerDescriptionText2.setText(description);
                }
            } else {
                View container = offerViews.offerContainer;
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
            }
            // Reached for every count whenever the value is true. The returns only end the method
            // once the SKU label has been set.
            SelectedOfferInfo selectedOfferInfo4 = InternalConfig.INSTANCE.getSelectedOfferInfo();
            if (selectedOfferInfo4 != null
                    && selectedOfferInfo4.isSkuOffer()) {
                TextView skuOfferView = offerViews.skuOfferView;
                if (skuOfferView != null) {
                    skuOfferView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            TextView skuOfferView = offerViews.skuOfferView;
            if (skuOfferView != null) {
                skuOfferView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        // The false path touches only the container. The texts and the SKU label keep their last
        // state.
        View offerContainer = offerViews.offerContainer;
        if (offerContainer != null) {
            offerContainer.setVisibility(View.GONE);
        }
    }
}
