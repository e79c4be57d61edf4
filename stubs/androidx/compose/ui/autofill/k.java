// Stand-in for an API-26 outline: the status-polling notification channel.
package androidx.compose.ui.autofill;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class k {
    public static NotificationChannel d() {
        return new NotificationChannel("CheckTxnStatusChannel", "Payment status", NotificationManager.IMPORTANCE_LOW);
    }
}
