/*
 * Updates an EmiTenureFragment. Constructor value 0 shows or hides the save-card switch row from a
 * Boolean. Any other value shows siSummaryTitle and its layout when a non-empty String arrives.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class VisibilityObserver implements Observer {
    public final int switching_field;
    public final EmiTenureFragment fragment;

    public VisibilityObserver(EmiTenureFragment emiTenureFragment, int i) {
        this.switching_field = i;
        this.fragment = emiTenureFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        switch (this.switching_field) {
            case 0:
                // Unboxing throws on null, so this LiveData must emit true or false.
                if (((Boolean) t).booleanValue()) {
                    View view = this.fragment.switchSaveCardLayout;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                View view2 = this.fragment.switchSaveCardLayout;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                String str = (String) t;
                // Null or empty strings change nothing, so a title shown earlier stays visible
                // with its old text.
                if (str != null && str.length() > 0) {
                    View view3 = this.fragment.siSummaryTitleLayout;
                    if (view3 != null) {
                        view3.setVisibility(View.VISIBLE);
                    }
                    TextView textView = this.fragment.siSummaryTitle;
                    if (textView != null) {
                        textView.setText((String) t);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
