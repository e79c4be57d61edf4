/*
 * Shows a text tooltip, anchored on the expiry tooltip icon of an ExpiryCvvHandler, each time a
 * non-null ToolTipModel is observed. The icon is read from the handler at that moment, so
 * bindViews must have run first.
 */
package com.payu.ui.view.fragments.handlers;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.payu.ui.model.models.ToolTipModel;
import com.payu.ui.model.utils.ViewUtils;

public final class ExpiryToolTipObserver implements Observer {

    public final FragmentActivity fragment;
    public final ExpiryCvvHandler handler;

    public ExpiryToolTipObserver(FragmentActivity fragment, ExpiryCvvHandler expiryCvvHandler) {
        this.fragment = fragment;
        this.handler = expiryCvvHandler;
    }

    @Override
    public final void onChanged(Object value) {
        ToolTipModel toolTipModel = (ToolTipModel) value;
        // A null value does nothing.
        if (toolTipModel != null) {
            ViewUtils.INSTANCE.showTextToolTip(fragment, handler.expiryToolTipIcon, null, toolTipModel);
        }
    }
}
