// Stand-in for an API-26 outline on a notification channel.
package androidx.compose.ui.autofill;

import android.app.NotificationChannel;

public final class h {
    public static void j(NotificationChannel channel) {
        channel.setSound(null, null);
    }
}
