package com.cashfree.pg.core.api.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the OTP sheet's input: after each change it posts the check (ActivityRunnable kind 0)
 * that enables submit only while the input holds all the OTP's digits.
 */
public final class CFOTPBottomSheet$2 implements TextWatcher {
    final CFOTPBottomSheet sheet;

    CFOTPBottomSheet$2(CFOTPBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        sheet.otpInput.post(new ActivityRunnable(this, 0));
    }

    public static void runPostedTask(CFOTPBottomSheet$2 watcher) {
        CFOTPBottomSheet sheet = watcher.sheet;
        sheet.submitButton.setEnabled(sheet.otpInput.length() == sheet.otpLength);
    }
}
