package com.cashfree.pg.core.api.ui;

import android.view.View;

/** Placeholder of the core checkout's card-number field: its focus static serves a branch that no job reaches. */
public class CFCardNumberView {
    public static void handleFocusChange(CFCardNumberView cardNumberView, View view, boolean hasFocus) {
    }
}
