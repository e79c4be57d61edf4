/*
 * Holds the offer section views of an EmiTenureFragment for OfferVisibilityObserver. The fields
 * start null, and the observer skips any that are still null.
 */
package com.payu.ui.view.fragments.handlers;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.payu.ui.view.fragments.EmiTenureFragment;

public final class OfferSectionViewHolder {

    public final EmiTenureFragment fragment;

    public ConstraintLayout offerContainer;

    public TextView offerAppliedText;

    public TextView offerDescriptionText;

    public TextView skuOfferView;

    public OfferSectionViewHolder(EmiTenureFragment emiTenureFragment) {
        this.fragment = emiTenureFragment;
    }

}
