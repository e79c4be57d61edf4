// Placeholder (plain) of com.payu's OTP parser FragCallback, which media3 K implements (for the custom browser's F);
// nothing takes K as a FragCallback.
package com.payu.otpparser;

import android.content.Intent;

public interface FragCallback {
    void onFragCallback(Intent intent, int requestCode);
}
