/*
 * Maps a Boolean LiveData value onto a view's visibility for the GlobalVaultFragment: kind 0
 * toggles the status view and any other kind toggles the indicator icon, with true giving VISIBLE
 * and false giving GONE.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

public final class ToggleVisibilityObserver implements Observer {
    // Selects which view of the fragment this observer drives.
    public final int kind;
    public final GlobalVaultFragment fragment;

    public ToggleVisibilityObserver(GlobalVaultFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // A null value would throw on unboxing; a view that is not yet bound is skipped
                // without error.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                GlobalVaultFragment fragment = this.fragment;
                if (booleanValue) {
                    View view = fragment.statusView;
                    if (view == null) {
                        return;
                    }
                    view.setVisibility(View.VISIBLE);
                    return;
                }
                View view2 = fragment.statusView;
                if (view2 == null) {
                    return;
                }
                // GONE rather than INVISIBLE, so the hidden view also gives up its space in the
                // layout.
                view2.setVisibility(View.GONE);
                return;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                GlobalVaultFragment fragment2 = this.fragment;
                if (booleanValue2) {
                    ImageView imageView = fragment2.indicatorIcon;
                    if (imageView == null) {
                        return;
                    }
                    // The indicator icon follows the same rule as the status view, so the two
                    // kinds differ only in which field they change.
                    imageView.setVisibility(View.VISIBLE);
                    return;
                }
                ImageView imageView2 = fragment2.indicatorIcon;
                if (imageView2 == null) {
                    return;
                }
                imageView2.setVisibility(View.GONE);
                return;
        }
    }
}
