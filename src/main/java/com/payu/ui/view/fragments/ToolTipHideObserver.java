/*
 * Hides the tooltip through ViewUtils whenever a true Boolean is emitted. False leaves it alone,
 * and null throws when unboxed.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.model.utils.ViewUtils;

public final class ToolTipHideObserver implements Observer {
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object it) {
        if (((Boolean) it).booleanValue()) {
            ViewUtils.INSTANCE.hideToolTip();
        }
    }
}
