package com.payu.ui.model.listeners;

/** Hears whether what the user entered in a bottom sheet was accepted, or why not. */
public interface VerificationResultListener {
    void onVerificationResult(boolean isValid, String errorMessage);
}
