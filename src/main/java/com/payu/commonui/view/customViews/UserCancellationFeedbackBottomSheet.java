package com.payu.commonui.view.customViews;

import android.view.View;

// Placeholder of a checkout class (R8 name UserCancellationFeedbackBottomSheet) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class UserCancellationFeedbackBottomSheet {
    public static class Builder {
        public static void a(Builder builder, View view) {
        }
    }
}
