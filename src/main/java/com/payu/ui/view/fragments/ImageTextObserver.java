/*
 * Observes GlobalVaultFragment data by kind: 0 takes a label string and shows it, and any other
 * value passes ImageDetails to ImageViewUtils for the icon image.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.ImageDetails;
import com.payu.ui.model.utils.ImageViewUtils;

public final class ImageTextObserver implements Observer {
    public final int kind;
    public final GlobalVaultFragment fragment;

    public ImageTextObserver(GlobalVaultFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // Null or empty strings return early without hiding anything, so this observer
                // only ever shows the label container and never hides it.
                if (str == null || str.length() <= 0) {
                    return;
                }
                GlobalVaultFragment fragment = this.fragment;
                View view = fragment.labelContainer;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                TextView textView = fragment.labelText;
                if (textView != null) {
                    textView.setText(str);
                    return;
                }
                return;
            default:
                // The value is cast to ImageDetails without a check, so a value of another type
                // throws ClassCastException.
                ImageViewUtils.INSTANCE.setImage(this.fragment.iconImage, (ImageDetails) obj);
                return;
        }
    }
}
