package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Timeout timer for the payment verification dialog.
 *
 * <p>Shows the remaining time as mm:ss and, once it runs out,
 * reports the verification as failed and dismisses the dialog.
 */
public final class ExpiryTimer extends CountDownTimer {

    public final PaymentVerificationDialog host;

    public ExpiryTimer(PaymentVerificationDialog host, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.host = host;
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        // Example: 125000 ms gives 125000 / 60000 = 2 minutes and 125 % 60 = 5 seconds, shown as
        // "02:05". Minutes are not wrapped at 60.
        final int minutes = (int) (millisUntilFinished / 60000);
        final int seconds = (int) ((millisUntilFinished / 1000) % 60);

        final TextView timerView = host.timerView;
        timerView.setText(String.format(
                Locale.getDefault(),
                "%02d:%02d",
                minutes,
                seconds));
    }

    @Override
    public final void onFinish() {
        // The last tick need not land on zero, so 00:00 is written explicitly.
        host.timerView.setText(String.format(
                Locale.getDefault(),
                "%02d:%02d",
                0,
                0));

        // The listener hears of the failure before dismiss. Dismissing runs DismissListener, which
        // cancels both timers.
        host.verificationListener.onPVFailed();
        host.dismiss();
    }
}
