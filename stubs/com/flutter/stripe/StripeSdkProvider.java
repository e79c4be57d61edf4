// Stand-in for the flutter_stripe plugin's StripeSdkProvider: hands the React-bridge shim the Stripe SDK module.
package com.flutter.stripe;

import com.reactnativestripesdk.a0;

import kotlin.jvm.functions.Function0;

public interface StripeSdkProvider extends Function0<a0> {
}
