// Placeholder (plain, no job reaches it) of com.payu's OTP parser FragCallback, for a branch of a merged dispatcher that no job reaches.
package com.payu.otpparser;

import android.content.Intent;

public interface FragCallback {
    void onFragCallback(Intent intent, int requestCode);
}
