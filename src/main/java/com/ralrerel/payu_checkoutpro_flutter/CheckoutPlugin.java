/*
 * Connects Dart and the checkout over one method channel. Engine attach creates the channel and
 * the JSON parser, and the activity callbacks track the current activity. onMethodCall sends
 * openCheckoutScreen to the subclass and hashGenerated to the parser. Replies to Dart go out
 * through sendResult and sendError, both posted to the main looper. The channel exists only
 * between engine attach and detach, and the activity only while one is attached.
 */
package com.ralrerel.payu_checkoutpro_flutter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payu.base.models.ErrorResponse;
import com.payu.checkoutpro.parser.CheckoutProCallbackToJSONParser;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * The checkout's Flutter plugin: Dart calls openCheckoutScreen and hashGenerated on the channel, and
 * the checkout's callbacks go back to Dart on it (onPaymentSuccess, onPaymentFailure, onPaymentCancel,
 * generateHash, onError), on the main thread.
 */
public abstract class CheckoutPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    public static final String CHANNEL = "payu_checkoutpro_flutter";

    public MethodChannel channel;
    public CheckoutProCallbackToJSONParser parser;
    protected Activity activity;
    /**
     * Bound to the main looper, so posted replies run on the main thread whichever thread the
     * checkout calls back on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected abstract void openCheckoutScreen(Map<String, Object> arguments);

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
        parser = new CheckoutProCallbackToJSONParser();
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Removing the handler before dropping the channel stops Dart calls from reaching this
        // instance once the engine is gone.
        channel.setMethodCallHandler(null);
        channel = null;
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // A config change drops the activity until onReattachedToActivityForConfigChanges supplies
        // the new one.
        activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "openCheckoutScreen":
                openCheckoutScreen((Map<String, Object>) call.arguments);
                // Answers at once with null, so this result never carries a payment outcome.
                result.success(null);
                break;
            case "hashGenerated":
                parser.onHashGenerated((Map<String, String>) call.arguments);
                result.success(null);
                break;
            default:
                result.notImplemented();
        }
    }

    public void sendResult(Object payload, String method) {
        // Builds and runs a ChannelInvoker for the named Dart method on the main thread.
        mainHandler.post(() -> new ChannelInvoker(this, method, payload, 0).invoke());
    }

    public void sendError(ErrorResponse errorResponse) {
        // Example: code 102 with message "amount is missing" reaches Dart's onError as {errorCode:
        // 102, errorMsg: "amount is missing"}.
        Map<String, Object> payload = new HashMap<>();
        payload.put("errorCode", errorResponse.getErrorCode());
        payload.put("errorMsg", errorResponse.getErrorMessage());
        mainHandler.post(() -> {
            // The channel is checked when the task runs, because the engine may detach and null it
            // after posting.
            if (channel != null) channel.invokeMethod("onError", payload);
        });
    }
}
