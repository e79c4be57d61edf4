// Stand-in for the payment gateway's analytics library (it uploads events to the maker's servers):
// the kinds of analytics client.
package com.payu.payuanalytics.analytics.model;

public enum AnalyticsType {
    PAYU_ANALYTICS, PAYU_DEVICE_ANALYTICS
}
