/*
 * Casts each emitted value to String and discards it, so a value of another type throws
 * ClassCastException.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class StringObserver implements Observer {
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object it) {
        String str = (String) it;
    }
}
