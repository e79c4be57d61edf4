package com.payu.otpparser;

import android.app.Activity;

// Placeholder of a checkout class (R8 name OtpParser) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class OtpParser {
    public static OtpParser getInstance(Activity activity) {
        return null;
    }

    public void lifeCycleOnDestroy() {
    }
}
