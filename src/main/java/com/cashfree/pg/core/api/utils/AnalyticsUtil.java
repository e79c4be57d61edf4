package com.cashfree.pg.core.api.utils;

import com.cashfree.pg.base.logger.AppLogger;
import com.cashfree.pg.core.hidden.analytics.UserEvents;

import java.util.Map;

/** Records the SDK's user events, with their parameters, in the SDK log. */
public final class AnalyticsUtil {

    private AnalyticsUtil() {
    }

    public static void addEvent(UserEvents event) {
        addEvent(event, null);
    }

    public static void addEvent(UserEvents event, Map<String, String> params) {
        AppLogger.getInstance().log("AnalyticsUtil", params == null ? event.name() : event.name() + " " + params);
    }
}
