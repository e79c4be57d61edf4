package com.payu.commonui.view.customViews;

import android.view.View;

// Placeholder of the cancellation feedback sheet's builder, whose click (ViewClickDispatcher kind 3) nothing creates;
// no screen here opens such a sheet.
public class UserCancellationFeedbackBottomSheet {
    public static class Builder {
        public static void a(Builder builder, View view) {
        }
    }
}
