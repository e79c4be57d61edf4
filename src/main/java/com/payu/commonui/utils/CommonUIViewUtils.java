package com.payu.commonui.utils;

import android.app.Activity;
import android.view.WindowManager;

/** Helpers of the checkout's screens shared with its other UIs. */
public final class CommonUIViewUtils {
    /** Keeps the screen out of screenshots and the recent-apps preview while secure (the merchant's protected-screen setting). */
    public static void updateLayoutSecurity(Activity activity, boolean secure) {
        if (secure) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
