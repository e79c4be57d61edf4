package com.payu.commonui.utils;

import android.app.Activity;

// Placeholder of a checkout class (R8 name CommonUIViewUtils) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public final class CommonUIViewUtils {
    public static void updateLayoutSecurity(Activity activity, boolean secure) {
    }
}
