// Stand-in for an API-26 outline on a notification channel.
package androidx.compose.ui.autofill;

import android.app.NotificationChannel;

public final class e {
    public static void h(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
