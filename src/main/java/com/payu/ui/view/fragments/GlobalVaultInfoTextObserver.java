/*
 * Observes two values for the GlobalVaultFragment: with kind 0, an Integer colour resource id that
 * sets the message text colour; with any other kind, a Boolean that shows or hides the info view.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class GlobalVaultInfoTextObserver implements Observer {
    public final int kind;
    public final GlobalVaultFragment fragment;

    public GlobalVaultInfoTextObserver(GlobalVaultFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Integer integer = (Integer) obj;
                GlobalVaultFragment fragment = this.fragment;
                TextView textView = fragment.messageText;
                if (textView != null) {
                    // The value is a resource id resolved through Context.getColor, not a colour
                    // itself; requireContext throws IllegalStateException if the fragment is not
                    // attached.
                    textView.setTextColor(fragment.requireContext().getColor(integer.intValue()));
                }
                return;
            default:
                // True makes the info view visible and false sets it to GONE; a view that is not
                // bound is skipped without error.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    View view = this.fragment.infoView;
                    if (view == null) {
                        return;
                    }
                    view.setVisibility(View.VISIBLE);
                    return;
                }
                View view2 = this.fragment.infoView;
                if (view2 == null) {
                    return;
                }
                view2.setVisibility(View.GONE);
                return;
        }
    }
}
