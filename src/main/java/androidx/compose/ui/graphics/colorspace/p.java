package androidx.compose.ui.graphics.colorspace;

import android.content.Context;

import com.cashfree.pg.ui.hidden.dao.AsyncDao;

/** A merged lambda class; kind 8 tells the QR dialog's payment store whether the device is online. */
public final class p implements com.cashfree.pg.network.ConnectivityChecker {
    private final Context context;

    public p(Context context, int kind) {
        this.context = context;
    }

    @Override
    public boolean isNetworkConnected() {
        return AsyncDao.isNetworkConnected(context);
    }
}
