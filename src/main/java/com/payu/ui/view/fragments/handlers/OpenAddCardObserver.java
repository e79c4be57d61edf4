package com.payu.ui.view.fragments.handlers;

import androidx.lifecycle.Observer;

/**
 * Only casts the value (whether the add-card screen is asked for); it holds no screen to open, so
 * nothing else happens.
 */
public final class OpenAddCardObserver implements Observer {
    @Override
    public final void onChanged(Object it) {
        Boolean open = (Boolean) it;
    }
}
