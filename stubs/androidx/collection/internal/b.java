// Stand-in for the R8-merged helper class b (package androidx.collection.internal) that holds the
// com.cashfree connectivity check p(Context): whether the active network is connected.
package androidx.collection.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class b {
    public static boolean p(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
