package com.payu.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.exoplayer.analytics.f;

import com.payu.ui.model.utils.PayUProgressDialog;

/**
 * The checkout's progress dialog over the activity a (R8 name i): show runs media3 analytics f kind 5 on the
 * activity's UI thread, which makes the dialog c on first use and shows it; hide dismisses it, for the next show.
 */
public class i {
    public FragmentActivity a;
    public PayUProgressDialog c;

    public i(FragmentActivity activity) {
        a = activity;
    }

    public void show() {
        a.runOnUiThread(new f(this, 5));
    }

    public void hide() {
        if (c != null && c.isShowing()) {
            c.dismiss();
        }
    }
}
