package com.payu.ui.model.listeners;

/** Hears whether the offer of a bottom sheet's option is valid. */
public interface BottomSheetValidateResultListener {
    void onValidateResultListener(Boolean isValid);
}
