/*
 * Counts down a bank page deadline given in milliseconds and, on expiry, acts on the
 * OtpAssistViewModel it was built with unless a submission is underway. If H.g returns false it
 * reports a "1001" error. Otherwise, when a reference id and a payment URL exist, it builds a
 * "cancelTransaction" request and hands it to PayUNetworkHandler together with the view model.
 * After either branch it reports the "1006" timeout and cancels the view model's timers.
 */
package com.payu.otpassist.viewmodel;

import android.os.CountDownTimer;

import com.google.android.play.core.integrity.H;
import com.payu.checkoutpro.parser.PayUConfigHolder;
import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.network.PayUNetworkData;
import com.payu.otpassist.network.PayUNetworkHandler;

// Handle Bank Page Timeout
public final class BankTimeoutTimer extends CountDownTimer {
    public final OtpAssistViewModel viewModel;

    public BankTimeoutTimer(OtpAssistViewModel otpAssistViewModel, long millisInFuture) {
        // The timer ticks every second, but onTick is empty, so only onFinish has any effect.
        super(millisInFuture, 1000L);
        this.viewModel = otpAssistViewModel;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // A submission in progress takes priority: nothing is reported, nothing is cancelled, and
        // cancelTimers is not called.
        if (this.viewModel.isSubmitting) {
            return;
        }
        if (!H.g(this.viewModel.getApplication())) {
            this.viewModel.reportError("1001", "No Internet", "cancelTransaction");
        } else if (this.viewModel.referenceId != null) {
            PayUOtpAssistConfig config = PayUConfigHolder.config;
            // The cancel call is built only when a reference id exists and the config has a
            // payment URL; in every other case only the "1006" error below is sent.
            if ((config != null ? config.getPaymentUrl() : null) != null) {
                PayUNetworkHandler payUNetworkHandler = new PayUNetworkHandler();
                PayUNetworkData payUNetworkData = new PayUNetworkData();
                StringBuilder sb = new StringBuilder();
                PayUOtpAssistConfig currentConfig = PayUConfigHolder.config;
                // The base of the payment URL, without its "_payment" endpoint.
                sb.append(currentConfig != null ? currentConfig.getPaymentUrl().replaceFirst("_payment$", "") : null);
                // With referenceId 123 the URL ends in "payuAuth?enableRetry=1&mihpayid=123&status=6".
                sb.append("payuAuth?enableRetry=1&mihpayid=").append(this.viewModel.referenceId);
                sb.append("&status=");
                sb.append(6);
                payUNetworkData.setUrl(sb.toString());
                // This is the same action name that the "1001" error above uses.
                payUNetworkData.setType("cancelTransaction");
                OtpAssistViewModel otpAssistViewModel = this.viewModel;
                otpAssistViewModel.logRequest(payUNetworkData.getUrl(), payUNetworkData.getRequest(), payUNetworkData.getRequestType());
                payUNetworkHandler.executeApi(payUNetworkData, otpAssistViewModel);
            }
        }
        // Runs on every path except an in-progress submission. The errors go out before
        // cancelTimers, which clears the callback.
        this.viewModel.reportError("1006", "Bank page timed out, please verify with your server.", "showWaitOtpTimerTransactionValidity");
        this.viewModel.cancelTimers();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
    }
}
