// Placeholder of the checkout's progress dialog that only a branch of a merged dispatcher that no job reaches uses (media3 analytics f kind 5).
package com.payu.ui.model.utils;

import android.app.Dialog;
import android.content.Context;

public class PayUProgressDialog extends Dialog {
    public PayUProgressDialog(Context context, Object customView, boolean cancelable, Object helper) {
        super(context);
    }
}
