/*
 * A 30,000 ms countdown whose one-second ticks do nothing. On finish it reports error 1002 and
 * cancels the view model's timers.
 */
package com.payu.otpassist.javascriptinterface;

import android.os.CountDownTimer;

import com.payu.otpassist.viewmodel.OtpAssistViewModel;

/** Ends the flow when a submitted OTP gets no answer within 30 s. */
public final class JsTimeoutTimer extends CountDownTimer {
    public final OtpAssistViewModel viewModel;

    public JsTimeoutTimer(OtpAssistViewModel viewModel) {
        super(30000L, 1000L);
        this.viewModel = viewModel;
    }

    @Override
    public final void onFinish() {
        // If the answer has already arrived and isSubmitting is false, finishing is silent.
        if (viewModel.isSubmitting) {
            viewModel.reportError("1002", "Network timeout, please verify with your server.", "submitOtp");
            viewModel.cancelTimers();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
