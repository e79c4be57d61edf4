package com.cashfree.pg.core.api.ui;

import android.content.DialogInterface;
import android.view.View;

/** Placeholder of the core checkout's card-OTP sheet: its click statics serve branches that no job reaches. */
public class CFOTPBottomSheet {
    public static void e(CFOTPBottomSheet sheet, View view) {
    }

    public static void handleClick(CFOTPBottomSheet sheet, View view) {
    }

    public static void handleViewClick(CFOTPBottomSheet sheet, View view) {
    }

    public static void handleButtonClick(CFOTPBottomSheet sheet, View view) {
    }

    public static void onDialogShown(DialogInterface dialog) {
    }
}
