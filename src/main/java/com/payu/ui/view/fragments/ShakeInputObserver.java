/*
 * Handles two GlobalVaultFragment inputs by kind: 0 plays a shake animation on the input container
 * when true arrives, and any other kind applies an Integer as the input field's input type.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.ui.model.utils.ViewUtils;

public final class ShakeInputObserver implements Observer {
    public final int kind;
    public final GlobalVaultFragment fragment;

    public ShakeInputObserver(GlobalVaultFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    ViewUtils.INSTANCE.shakeAnimationInView(this.fragment.inputContainer);
                    return;
                }
                return;
            default:
                Integer integer = (Integer) obj;
                TextView textView = this.fragment.inputField;
                if (textView != null) {
                    // The value is used as an Android InputType flag set, and each new value
                    // replaces the field's current input type.
                    textView.setInputType(integer.intValue());
                    return;
                }
                return;
        }
    }
}
