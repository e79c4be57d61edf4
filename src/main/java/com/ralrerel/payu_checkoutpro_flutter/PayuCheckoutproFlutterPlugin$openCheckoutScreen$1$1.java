/*
 * Receives CheckoutPro payment events and relays them to the plugin under each event's name.
 * Success, failure, cancel and hash requests first go through the plugin's parser, and the parsed
 * value is sent with sendResult. Errors skip the parser and go straight to sendError.
 */
package com.ralrerel.payu_checkoutpro_flutter;

import android.webkit.WebView;

import com.payu.base.models.ErrorResponse;
import com.payu.checkoutpro.parser.CheckoutProCallbackToJSONParser;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.HashMap;

public final class PayuCheckoutproFlutterPlugin$openCheckoutScreen$1$1 implements PayUCheckoutProListener {
    public final CheckoutPlugin plugin;

    public PayuCheckoutproFlutterPlugin$openCheckoutScreen$1$1(CheckoutPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onPaymentSuccess(Object response) {
        // When the plugin has no parser, null is still sent under the event name, so the receiver
        // sees the event without a payload.
        CheckoutProCallbackToJSONParser parser = plugin.parser;
        plugin.sendResult(parser == null ? null : parser.onPaymentSuccess(response), "onPaymentSuccess");
    }

    @Override
    public void onPaymentFailure(Object response) {
        CheckoutProCallbackToJSONParser parser = plugin.parser;
        plugin.sendResult(parser == null ? null : parser.onPaymentFailure(response), "onPaymentFailure");
    }

    @Override
    public void onPaymentCancel(boolean isTxnInitiated) {
        CheckoutProCallbackToJSONParser parser = plugin.parser;
        plugin.sendResult(parser == null ? null : parser.onPaymentCancel(isTxnInitiated), "onPaymentCancel");
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        plugin.sendError(errorResponse);
    }

    @Override
    public final void setWebViewProperties(WebView webView, Object bank) {
    }

    @Override
    public final void generateHash(HashMap<String, String> map, PayUHashGenerationListener hashGenerationListener) {
        // The map and hash listener are handed to the parser, and its return value is sent under
        // "generateHash"; null is sent when there is no parser.
        CheckoutProCallbackToJSONParser checkoutProCallbackToJSONParser = plugin.parser;
        plugin.sendResult((checkoutProCallbackToJSONParser == null)?null:checkoutProCallbackToJSONParser.generateHash(map, hashGenerationListener), "generateHash");
    }
}
