/*
 * Lets one ConnectivityChecker type wrap either of two static network checks, chosen by kind and
 * run against the stored context on each call.
 */
package com.cashfree.pg.core.api.ui.dialog;

import android.content.Context;

import com.cashfree.pg.core.hidden.CFPaymentService;
import com.cashfree.pg.network.ConnectivityChecker;

public final class NetworkConnectivityAdapter implements ConnectivityChecker {

    // selects which connectivity check is used
    public final int kind;
    public final Context context;

    public NetworkConnectivityAdapter(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final boolean isNetworkConnected() {
        switch (this.kind) {
            case 0:
                return PVBottomSheetDialog.isNetworkConnected(this.context);
            default:
                // Every kind other than 0, not just 1, lands here.
                return CFPaymentService.isNetworkConnected(this.context);
        }
    }
}
