/*
 * Callback contract with a single no-argument notification, onReportReady.
 */
package com.cashfree.pg.cf_analytics;

public interface AnalyticsListener {
    void onReportReady();
}
