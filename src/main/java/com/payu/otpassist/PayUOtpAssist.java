/*
 * Entry points that start an OTP-assist payment, either as an activity or as a fragment the caller
 * embeds. Both check the post data and store the callback and config in PayUConfigHolder's static
 * fields, where TxnStatusApi and the poll task later read them. They then set the config's payment
 * URL for the environment, fill in a default merchant logo and pass the post data on under
 * post_data. A later call replaces the callback and config stored by an earlier one.
 */
package com.payu.otpassist;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;

import com.payu.checkoutpro.parser.PayUConfigHolder;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.otpassist.utils.OtpAssistEnvironmentMap;

public final class PayUOtpAssist {

    /**
     * openSeamless is an instance method, so callers reach it through this instance, while open is
     * static.
     */
    public static final PayUOtpAssist INSTANCE = new PayUOtpAssist();

    public static final void open(Context context, PayUOtpAssistCallback callback, PayUOtpAssistConfig config) throws Exception {

        String postData = config.getPostData();

        // Checked before any shared state is written, so a rejected call leaves the previous
        // callback and config in place.
        if (postData == null || postData.length() == 0) throw new Exception("Postdata mandatory param missing.");

        PayUConfigHolder.callback = callback;
        boolean production = config.isProduction();
        String paymentUrl;
        if (production) {
            // In production the host comes from the first entry of this table: 1 selects the
            // secure host and any other value selects the info host.
            switch (OtpAssistEnvironmentMap.$SwitchMap$com$payu$otpassist$models$TxnSecurityMode[0]) {
                case 1:
                    paymentUrl = OtpAssistEnvironmentMap.baseUrl("https://secure.payu.in/");
                    break;
                default:
                    paymentUrl = OtpAssistEnvironmentMap.baseUrl("https://info.payu.in/");
                    break;
            }
        } else {
            paymentUrl = OtpAssistEnvironmentMap.baseUrl("https://test.payu.in/");
        }
        String paymentEndPoint = paymentUrl.concat("_payment");

        config.setPaymentUrl(paymentEndPoint);

        PayUConfigHolder.config = config;

        // A logo supplied in the config is kept; otherwise the app's icon is loaded at xxxhdpi
        // density. A missing package throws NameNotFoundException through the throws clause, after
        // the callback and config have already been stored.
        if (config.getMerchantLogo() == null) {
            final ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Drawable logo = context.getPackageManager().getResourcesForApplication(applicationInfo).getDrawableForDensity(applicationInfo.icon, DisplayMetrics.DENSITY_XXXHIGH, null);
            config.setMerchantLogo(logo);
        }

        Intent intent = new Intent(context, PayUOtpAssistActivity.class);
        // Only the post data travels in the intent; the rest of the setup stays in
        // PayUConfigHolder.
        intent.putExtra("post_data", config.getPostData());
        context.startActivity(intent);
    }

    /**
     * Same setup as open, but instead of starting an activity it returns an OtpAssistFragment that
     * the caller must attach to its own layout.
     */
    public final Fragment openSeamless(Context context, PayUOtpAssistCallback callback, PayUOtpAssistConfig config) throws Exception {

        String postData = config.getPostData();

        if (postData == null || postData.length() == 0) throw new Exception("Postdata mandatory param missing.");

        PayUConfigHolder.callback = callback;
        boolean production = config.isProduction();
        String paymentUrl;
        if (production) {
            switch (OtpAssistEnvironmentMap.$SwitchMap$com$payu$otpassist$models$TxnSecurityMode[0]) {
                case 1:
                    paymentUrl = OtpAssistEnvironmentMap.baseUrl("https://secure.payu.in/");
                    break;
                default:
                    paymentUrl = OtpAssistEnvironmentMap.baseUrl("https://info.payu.in/");
                    break;
            }
        } else {
            paymentUrl = OtpAssistEnvironmentMap.baseUrl("https://test.payu.in/");
        }
        String paymentEndPoint = paymentUrl.concat("_payment");

        config.setPaymentUrl(paymentEndPoint);

        PayUConfigHolder.config = config;

        if (config.getMerchantLogo() == null) {
            final ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Drawable logo = context.getPackageManager().getResourcesForApplication(applicationInfo).getDrawableForDensity(applicationInfo.icon, DisplayMetrics.DENSITY_XXXHIGH, null);
            config.setMerchantLogo(logo);
        }

        Bundle bundle = new Bundle();
        // The fragment gets the post data under the same post_data key that the activity intent
        // uses.
        bundle.putString("post_data", config.getPostData());
        OtpAssistFragment.Companion.getClass();
        OtpAssistFragment otpAssistFragment = new OtpAssistFragment(null);
        otpAssistFragment.setArguments(bundle);

        return otpAssistFragment;
    }

}
