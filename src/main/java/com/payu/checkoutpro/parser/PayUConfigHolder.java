package com.payu.checkoutpro.parser;

import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;

/** The running OTP assist flow's merchant callback and config, set by PayUOtpAssist. */
public final class PayUConfigHolder {
    public static PayUOtpAssistCallback callback;
    public static PayUOtpAssistConfig config;
}
