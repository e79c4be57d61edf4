package com.payu.ui.model.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.payu.base.models.PayuToolbar;

// Placeholder of a checkout class (R8 name ViewUtils) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public final class ViewUtils {
    public static final ViewUtils INSTANCE = new ViewUtils();

    public void enableView(View view) {
        view.setEnabled(true);
    }

    public void disableView(View view) {
        view.setEnabled(false);
    }

    public void openPrivacyUrl$one_payu_ui_sdk_android_release(Activity activity) {
    }

    public static void hideSoftKeyboard(Activity activity) {
    }

    public static PayuToolbar getToolbar(Context context, Double additionalCharge) {
        return null;
    }
}
