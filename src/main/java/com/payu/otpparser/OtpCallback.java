package com.payu.otpparser;

/** Hears of an OTP read from an SMS, or of the user refusing to share it. */
public interface OtpCallback {
    void onOtpReceived(String otp);

    void onUserDenied();
}
