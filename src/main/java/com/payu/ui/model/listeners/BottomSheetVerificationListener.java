package com.payu.ui.model.listeners;

import android.view.View;

/** Checks what the user entered in a tile's bottom sheet (its view) and tells the sheet the result. */
public interface BottomSheetVerificationListener {
    void onClick(View view, VerificationResultListener verificationResultListener);
}
