// Stand-in for a merged library helper; g tells whether the device has a connected network.
package com.google.android.play.core.integrity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class H {
    @SuppressWarnings("deprecation")
    public static boolean g(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
