/*
 * Foreground service that keeps transaction-status polling running while a payment is processed.
 * Creating the service sets up a notification channel. A START_API_CALL intent posts a
 * notification that reopens PayUOtpAssistActivity and starts a timer running TxnStatusPollTask.
 * That timer is stored in TxnStatusApi.timer so the error path there can cancel it. A STOP_SERVICE
 * intent removes the notification and stops the service.
 */
package com.payu.otpassist;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;

import com.payu.otpassist.apis.TxnStatusApi;
import com.payu.otpassist.apis.TxnStatusPollTask;

public final class CheckTxnStatusForegroundService extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only by start intents.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Notification channels exist only from API 26, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= 26) {
            // Channel used by the foreground notification
            NotificationChannel channel = androidx.compose.ui.autofill.k.d();
            androidx.compose.ui.autofill.e.h(channel);
            androidx.compose.ui.autofill.h.j(channel);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, a null action or an unknown action falls through to the return with
        // nothing done.
        String actionStr = intent != null ? intent.getAction() : null;
        if (actionStr != null) {
            int actionHash = actionStr.hashCode();
            if (actionHash != -1488499954) {
                if (actionHash == 771288326 && actionStr.equals("com.payu.otpassist.STOP_SERVICE")) {
                    stopForeground(true);
                    stopSelf();
                }
            } else if (actionStr.equals("com.payu.otpassist.START_API_CALL")) {
                // Tapping the notification brings up PayUOtpAssistActivity; recent Android
                // versions require a mutability flag such as FLAG_IMMUTABLE on pending intents.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, PayUOtpAssistActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                androidx.core.app.o builder = new androidx.core.app.o(this, "CheckTxnStatusChannel");
                builder.e = androidx.core.app.o.b(getString(R.string.payu_processing_your_payment));
                builder.f = androidx.core.app.o.b(getString(R.string.payu_please_wait));
                builder.G.icon = R.drawable.payu_otp_pay_u_logo;
                builder.g = pendingIntent;
                builder.c(2, false);
                builder.k = -1;

                startForeground(1, builder.a());
                try {
                    // Poll the transaction status every 10 seconds
                    Timer timer = new Timer();
                    TxnStatusApi.timer = timer;
                    // The first poll runs 10 seconds after start and then every 10 seconds, so a
                    // flow that reaches the 90-poll limit ends on the 91st run, about 910 seconds
                    // in.
                    timer.scheduleAtFixedRate(new TxnStatusPollTask(), 10000L, 10000L);
                } catch (Exception e) {
                    Log.e("chekTxnApi", " chekTxnApi Error calling API: " + e.getMessage());
                }
            }
        }
        // Not sticky: if the system kills the service, it is not recreated until a new start
        // intent arrives.
        return START_NOT_STICKY;
    }
}
