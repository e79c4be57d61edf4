package com.cashfree.pg.ui.hidden.seamless.dialog;

import android.view.View;

/** Placeholder of the seamless checkout's dialog, for branches that no job reaches. */
public class SeamlessDialog {
    public View contentView;
    public View loaderView;

    public void fadeTo(float alpha) {
    }

    public void onBackPressed() {
    }
}
