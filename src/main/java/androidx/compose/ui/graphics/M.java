package androidx.compose.ui.graphics;

import android.content.Context;

import com.cashfree.pg.ui.hidden.dao.AsyncDao;

/** A merged lambda class; kind 9 tells the QR verification's polling whether the device is online. */
public final class M implements com.cashfree.pg.network.ConnectivityChecker {
    private final Context context;

    public M(Context context, int kind) {
        this.context = context;
    }

    @Override
    public boolean isNetworkConnected() {
        return AsyncDao.isNetworkConnected(context);
    }
}
