/*
 * Holds the string keys and values of analytics events from OTP assist: the event key and value, a
 * timestamp and the app version, plus values that name the flow taken and how the OTP was
 * submitted or resent.
 */
package com.payu.otpassist.utils;

/** Analytics keys and values of OTP assist. */
public final class Constants {
    public static final String EVENT_KEY = "event_key";
    public static final String VALUE = "event_value";
    public static final String TIMESTAMP = "ts";
    public static final String VERSION_CODE = "application_version";
    /**
     * Its value is the fixed text "card", whatever the constant's name suggests.
     */
    public static final String PAYMENT_OPTION = "card";
    public static final String NATIVE_FLOW = "native_flow";
    public static final String WEB_FLOW_THROUGH_ISSUER_URL = "web_flow_issuer_url";
    public static final String WEB_FLOW_THROUGH_ACS_TEMPLATE = "web_flow_acs_template";
    public static final String OTP_ASSIST_SHOULD_HANDLE_FALLBACK = "should_handle_fallback";
    public static final String OTP_SUBMIT_MANUALLY = "otp_submit_manually";
    public static final String OTP_SUBMIT_AUTO = "otp_submit_auto";
    public static final String OTP_RESEND = "otp_resend";
}
