/*
 * Drives loading feedback on an EmiTenureFragment. With constructor value 0, true attaches a
 * view-tree listener over addCardLayout and transparentView, shows the transparent overlay and
 * gives touchOverlay a ConsumeTouchListener. False on that branch detaches the listener and undoes
 * both. Any other constructor value shows or hides a progress dialog.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import com.payu.ui.model.utils.ViewUtils;

public final class LoadingStateObserver implements Observer {
    public final int switching_field;
    public final EmiTenureFragment fragment;

    public LoadingStateObserver(EmiTenureFragment emiTenureFragment, int i) {
        this.switching_field = i;
        this.fragment = emiTenureFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        switch (this.switching_field) {
            case 0:
                if (((Boolean) t).booleanValue()) {
                    EmiTenureFragment emiTenureFragment = this.fragment;
                    // The returned listener is kept on the fragment because the false path needs
                    // that same object to remove it.
                    emiTenureFragment.layoutListener = ViewUtils.INSTANCE.attachViewTreeListener(emiTenureFragment.addCardLayout, emiTenureFragment.transparentView);
                    View view2 = emiTenureFragment.transparentView;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    }
                    View view3 = emiTenureFragment.touchOverlay;
                    if (view3 != null) {
                        view3.setOnTouchListener(new ConsumeTouchListener());
                        return;
                    }
                    return;
                }
                ViewUtils.INSTANCE.removeViewTreeListener(this.fragment.layoutListener, this.fragment.addCardLayout);
                View view4 = this.fragment.transparentView;
                if (view4 != null) {
                    view4.setVisibility(View.GONE);
                }
                View view5 = this.fragment.touchOverlay;
                if (view5 != null) {
                    // Removes the ConsumeTouchListener set on the true path.
                    view5.setOnTouchListener(null);
                    return;
                }
                return;
            default:
                if (((Boolean) t).booleanValue()) {
                    // getContext returns null when the fragment is detached, and the value is
                    // passed to the dialog call unchanged.
                    ViewUtils.INSTANCE.showProgressDialog(this.fragment.getContext());
                    return;
                } else {
                    ViewUtils.INSTANCE.hideProgressDialog();
                    return;
                }
        }
    }
}
