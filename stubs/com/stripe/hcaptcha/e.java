// Stand-in for hCaptcha's error (R8 name e), compile-only.
package com.stripe.hcaptcha;

public class e {
}
