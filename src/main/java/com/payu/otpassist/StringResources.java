package com.payu.otpassist;

/** String ids of OTP assist, read from the generated R. */
public final class StringResources {
    public static final int payu_otp_resend_otp = R.string.payu_otp_resend_otp;
}
