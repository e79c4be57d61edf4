package com.payu.ui.viewmodel;

// Placeholder of the login view model (R8 name x) that CheckoutActivity.b_3 holds for its login sheet (C): d1 its
// OTP parser, V() the value that the sheet's events log, b0() what changing the phone number resets. Only
// ActionClickListener kind 5 and DialogClickListener2 kind 2 read it, and nothing creates them; no readable class
// has the login sheet (PaymentViewModel2 keeps an OTP parser, but nothing for V or b0).
public class x {
    public com.payu.otpparser.OtpParser d1;

    public String V() {
        return null;
    }

    public void b0() {
    }
}
