// Placeholder (plain, no job reaches it) of com.payu's OTP-assist web interface, as androidx.activity.k uses it.
package com.payu.otpassist.javascriptinterface;

import android.app.Activity;

public class PayUOtpAssistWebInterface {
    public Activity f;

    public void a() {
    }
}
