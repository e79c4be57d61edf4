// Stand-in for AndroidX's NotificationCompat.Builder (e = title, f = text, g = content intent,
// k = priority, G = the notification being built), built on the framework's Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public final class o {
    public final Context a;
    public final String b;
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public int k;
    public final Notification G = new Notification();

    public o(Context context, String channelId) {
        this.a = context;
        this.b = channelId;
    }

    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public final void c(int flag, boolean on) {
        G.flags = on ? G.flags | flag : G.flags & ~flag;
    }

    @SuppressWarnings("deprecation")
    public final Notification a() {
        Notification notification = new Notification.Builder(a, b).setContentTitle(e).setContentText(f)
                .setContentIntent(g).setSmallIcon(G.icon).setPriority(k).build();
        notification.flags |= G.flags;
        return notification;
    }
}
