// Stand-in for hCaptcha's exception (R8 name f), compile-only.
package com.stripe.hcaptcha;

public class f extends Exception {
    public f(e error, String message) {
    }
}
