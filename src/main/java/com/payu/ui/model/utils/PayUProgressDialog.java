package com.payu.ui.model.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.payu.ui.i;

/** The checkout's progress dialog: a spinner, with the message when there is one, shown by the progress helper. */
public class PayUProgressDialog extends Dialog {
    public PayUProgressDialog(Context context, String message, boolean cancelable, i helper) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setPadding(32, 32, 32, 32);
        content.addView(new ProgressBar(context));
        if (message != null) {
            TextView text = new TextView(context);
            text.setText(message);
            content.addView(text);
        }
        setContentView(content);
        setCancelable(cancelable);
    }
}
