package com.payu.otpparser;

import android.app.Activity;

/**
 * The SMS OTP reader of an activity (no job of this app reads an SMS): one per activity, which
 * getInstance makes when needed, until lifeCycleOnDestroy releases it.
 */
public class OtpParser {
    private static OtpParser instance;
    private final Activity activity;

    private OtpParser(Activity activity) {
        this.activity = activity;
    }

    public static OtpParser getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new OtpParser(activity);
        }
        return instance;
    }

    public void lifeCycleOnDestroy() {
        if (instance == this) {
            instance = null;
        }
    }
}
