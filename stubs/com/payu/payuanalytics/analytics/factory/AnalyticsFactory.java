// Stand-in for the analytics library's factory: one client of each type per process.
package com.payu.payuanalytics.analytics.factory;

import android.content.Context;

import com.payu.payuanalytics.analytics.model.AnalyticsConfig;
import com.payu.payuanalytics.analytics.model.AnalyticsType;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics;

import java.util.EnumMap;
import java.util.Map;

/**
 * Constructors ignore context and config; all factories share one client per type, created on
 * first request.
 */
public class AnalyticsFactory {
    private static final Map<AnalyticsType, PayUAnalytics> CLIENTS = new EnumMap<>(AnalyticsType.class);

    public AnalyticsFactory(Context context) {
    }

    public AnalyticsFactory(Context context, AnalyticsConfig config) {
    }

    public synchronized Object getAnalyticsClass(AnalyticsType type) {
        PayUAnalytics client = CLIENTS.get(type);
        if (client == null) {
            client = type == AnalyticsType.PAYU_DEVICE_ANALYTICS ? new PayUDeviceAnalytics() : new PayUAnalytics();
            CLIENTS.put(type, client);
        }
        return client;
    }
}
