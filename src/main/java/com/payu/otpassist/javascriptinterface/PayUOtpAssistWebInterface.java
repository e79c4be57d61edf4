// Placeholder (plain) of com.payu's OTP-assist web interface, as androidx.activity.k kind 9 uses it; nothing posts that
// kind, and OTP assist's page has no JavaScript interface.
package com.payu.otpassist.javascriptinterface;

import android.app.Activity;

public class PayUOtpAssistWebInterface {
    public Activity f;

    public void a() {
    }
}
