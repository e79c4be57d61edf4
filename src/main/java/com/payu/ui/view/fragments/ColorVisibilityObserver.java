/*
 * Boolean LiveData observer for SavedCardsFragment that switches views between VISIBLE and GONE,
 * with the constructor's type choosing the target. Type 0 drives the manage text and, when showing
 * it, recolors it with the configured primary color. Any other type drives the view-more-cards
 * layout. The views are read from the fragment on each change and skipped when null.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.StringHasher;
import com.payu.ui.model.utils.ViewUtils;

public final class ColorVisibilityObserver implements Observer {
    public final int type;
    public final SavedCardsFragment owner;

    public ColorVisibilityObserver(SavedCardsFragment savedCardsFragment, int i) {
        this.type = i;
        this.owner = savedCardsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseApiLayer apiLayer;
        BaseConfig config;
        int i = this.type;
        // The value must be a non-null Boolean, because both branches unbox it.
        Boolean bool = (Boolean) obj;
        switch(i) {
            case 0:
                SavedCardsFragment savedCardsFragment = this.owner;
                if (bool.booleanValue()) {
                    View view = savedCardsFragment.manageText;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    // The config's primary color is passed when the API layer and its config
                    // exist, and null otherwise. The one_payu_colorPrimary resource is passed in
                    // every case.
                    ViewUtils.INSTANCE.updateTextColor(savedCardsFragment.requireContext(), savedCardsFragment.manageText, apiLayer != null && (config = apiLayer.getConfig()) != null ? config.getPrimaryColor() : null, StringHasher.one_payu_colorPrimary);
                } else {
                    View view2 = savedCardsFragment.manageText;
                    if (view2 != null) {
                        // Hiding only changes visibility, so the color set by an earlier true
                        // value stays on the view.
                        view2.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                if (bool.booleanValue()) {
                    View view3 = this.owner.viewMoreCardsLayout;
                    if (view3 != null) {
                        view3.setVisibility(View.VISIBLE);
                    }
                } else {
                    View view4 = this.owner.viewMoreCardsLayout;
                    if (view4 != null) {
                        view4.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
