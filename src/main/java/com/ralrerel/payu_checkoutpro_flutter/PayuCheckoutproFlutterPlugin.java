/*
 * Validates Dart's payUPaymentParams map before building anything. The first required key that is
 * absent, null or empty becomes an ErrorResponse for the forwarding function, and no checkout
 * opens. Otherwise the params and the config are built, and the checkout opens on the activity's
 * UI thread with a callback object that holds this plugin. The config has no required keys.
 */
package com.ralrerel.payu_checkoutpro_flutter;

import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The registered plugin: openCheckoutScreen turns Dart's {payUPaymentParams, payUCheckoutProConfig}
 * into the checkout's params and config and opens the checkout. A missing required parameter is
 * reported to Dart as an error and opens nothing.
 */
public class PayuCheckoutproFlutterPlugin extends CheckoutPlugin {
    /**
     * These are Dart-side key names, checked in this order, and only the first one missing is
     * reported. phone, userCredential, environment and additionalParam are optional.
     */
    private static final String[] REQUIRED = {"key", "transactionId", "amount", "productInfo", "firstName", "email",
        "android_surl", "android_furl"};

    @Override
    @SuppressWarnings("unchecked")
    protected void openCheckoutScreen(Map<String, Object> arguments) {
        // A missing param is reported through this function instead of an exception, so
        // onMethodCall still answers success.
        Function1<ErrorResponse, ?> onError = new ForwardingFunction(this, 0);
        PayUPaymentParams params = paymentParams((Map<String, Object>) arguments.get("payUPaymentParams"), onError);
        // Null means validation failed and the error has already been passed on, so nothing opens.
        if (params == null) return;
        PayUCheckoutProConfig config = checkoutProConfig((Map<String, Object>) arguments.get("payUCheckoutProConfig"));
        // Needs an attached activity, because activity is read here with no null check.
        activity.runOnUiThread(() ->
            PayUCheckoutPro.open(activity, params, config, new PayuCheckoutproFlutterPlugin$openCheckoutScreen$1$1(this)));
    }

    @SuppressWarnings("unchecked")
    private static PayUPaymentParams paymentParams(Map<String, Object> map, Function1<ErrorResponse, ?> onError) {
        for (String key : REQUIRED) {
            // Example: an empty amount gives code 102 with message "amount is missing". A null map
            // fails on the first key, "key".
            if (map == null || map.get(key) == null || String.valueOf(map.get(key)).isEmpty()) {
                ErrorResponse error = new ErrorResponse();
                error.setErrorCode(102);
                error.setErrorMessage(key + " is missing");
                onError.invoke(error);
                return null;
            }
        }
        PayUPaymentParams params = new PayUPaymentParams();
        params.setKey((String) map.get("key"));
        params.setTransactionId((String) map.get("transactionId"));
        params.setAmount((String) map.get("amount"));
        params.setProductInfo((String) map.get("productInfo"));
        params.setFirstName((String) map.get("firstName"));
        params.setEmail((String) map.get("email"));
        params.setPhone((String) map.get("phone"));
        params.setSurl((String) map.get("android_surl"));
        params.setFurl((String) map.get("android_furl"));
        params.setUserCredential((String) map.get("userCredential"));
        params.setEnvironment((String) map.get("environment"));
        Map<String, Object> additional = (Map<String, Object>) map.get("additionalParam");
        // Copied into a new HashMap so the params hold their own map. An absent additionalParam
        // gives an empty map, never null.
        params.setAdditionalParams(additional == null ? new HashMap<>() : new HashMap<>(additional));
        return params;
    }

    private static PayUCheckoutProConfig checkoutProConfig(Map<String, Object> map) {
        PayUCheckoutProConfig config = new PayUCheckoutProConfig();
        // Without a config map the checkout gets a config with only its own defaults.
        if (map == null) return config;
        config.setMerchantName((String) map.get("merchantName"));
        config.setPrimaryColor((String) map.get("primaryColor"));
        config.setBaseTextColor((String) map.get("baseTextColor"));
        // The three strings above are set even when null. These boolean and integer options are
        // set only when present, so absent keys keep the config's defaults.
        if (map.get("showExitConfirmationOnCheckoutScreen") != null) {
            config.setShowExitConfirmationOnCheckoutScreen((Boolean) map.get("showExitConfirmationOnCheckoutScreen"));
        }
        if (map.get("showExitConfirmationOnPaymentScreen") != null) {
            config.setShowExitConfirmationOnPaymentScreen((Boolean) map.get("showExitConfirmationOnPaymentScreen"));
        }
        if (map.get("autoApprove") != null) config.setAutoApprove((Boolean) map.get("autoApprove"));
        if (map.get("merchantResponseTimeout") != null) config.setMerchantResponseTimeout((Integer) map.get("merchantResponseTimeout"));
        if (map.get("maxRetryLimit") != null) config.setMaxRetryLimit((Integer) map.get("maxRetryLimit"));
        if (map.get("enableREOptions") != null) config.setEnableREOptions((Boolean) map.get("enableREOptions"));
        return config;
    }
}
