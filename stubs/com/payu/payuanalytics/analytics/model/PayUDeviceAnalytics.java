// Stand-in for the analytics library's device-data client: keeps each logged record.
package com.payu.payuanalytics.analytics.model;

public class PayUDeviceAnalytics extends PayUAnalytics {
}
