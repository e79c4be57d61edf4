package com.cashfree.pg.core.api.utils;

import com.cashfree.pg.cf_analytics.AnalyticsService;
import com.cashfree.pg.core.hidden.analytics.UserEvents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Records the SDK's user events of this process, each with its parameters, in order; once the SDK's
 * init has run, each is also stored for the session's analytics, which sendEvents sends as the
 * payment ends.
 */
public final class AnalyticsUtil {
    private static final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    private AnalyticsUtil() {
    }

    public static void addEvent(UserEvents event) {
        addEvent(event, new HashMap<>());
    }

    public static void addEvent(UserEvents event, Map<String, String> params) {
        events.add(new Event(event, new HashMap<>(params)));
        AnalyticsService service = AnalyticsService.instance;
        if (service != null) {
            service.addEvent(event.name(), params);
        }
    }

    /** Placeholder of the analytics flag that media3 analytics d hands over as a SerializableCallback; no job reaches it. */
    public static void a(Boolean enabled) {
    }

    public static void sendEvents() {
        AnalyticsService service = AnalyticsService.instance;
        if (service != null) {
            service.sendEvents();
        }
    }

    public static List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static final class Event {
        public final UserEvents name;
        public final Map<String, String> params;

        Event(UserEvents name, Map<String, String> params) {
            this.name = name;
            this.params = params;
        }
    }
}
