/*
 * Runs a fixed countdown for OtpAssistViewModel. When it ends, it resets the resend label from
 * string resources on every run and turns on resendEnabledLiveData only while resends remain.
 */
package com.payu.otpassist.viewmodel;

import android.os.CountDownTimer;
import android.util.Log;

import com.payu.otpassist.StringResources;

// Re-enables the resend OTP action once 15 seconds have passed.
public final class ResendOtpTimer extends CountDownTimer {
    public final OtpAssistViewModel viewModel;

    public ResendOtpTimer(OtpAssistViewModel otpAssistViewModel) {
        super(15000L, 1000L);
        this.viewModel = otpAssistViewModel;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        Log.v("okhttp", "Enable it");
        // When resendCount is 0, the label is still restored but the resend action stays disabled.
        if (this.viewModel.resendCount > 0) {
            this.viewModel.resendEnabledLiveData.setValue(true);
        }
        this.viewModel.resendTextLiveData.setValue(this.viewModel.getApplication().getString(StringResources.payu_otp_resend_otp));
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
    }
}
