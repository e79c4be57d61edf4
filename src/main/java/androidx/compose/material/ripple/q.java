package androidx.compose.material.ripple;

import android.app.Activity;

import com.payu.upisdk.callbacks.PayUUPICallback;

/**
 * The base of the UPI SDK's payment wrappers (R8 name q): c checks that the wrapper can pay with
 * the post data, then b pays; a_4 is the merchant's UPI callback.
 */
public abstract class q {
    public PayUUPICallback a_4;

    public abstract void b(Activity activity, String postData);

    public abstract void c(Activity activity, String postData, String mode, String checksum);
}
