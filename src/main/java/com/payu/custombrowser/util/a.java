// Placeholder (plain, no job reaches it) of com.payu's custom-browser store helper (R8 name a).
package com.payu.custombrowser.util;

import android.content.Context;

public final class a {
    public static String B(Context context, String key) {
        return "";
    }
}
