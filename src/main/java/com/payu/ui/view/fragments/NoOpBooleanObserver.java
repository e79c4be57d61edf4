/*
 * Casts each emitted value to Boolean and does nothing else, so a non-Boolean value throws
 * ClassCastException.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class NoOpBooleanObserver implements Observer {
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object it) {
        Boolean bool = (Boolean) it;
    }
}
