// Placeholder (plain) of com.payu's custom-browser store helper (R8 name a), for Bank's user-id script in
// androidx.activity.k kind 8, which nothing posts.
package com.payu.custombrowser.util;

import android.content.Context;

public final class a {
    public static String B(Context context, String key) {
        return "";
    }
}
