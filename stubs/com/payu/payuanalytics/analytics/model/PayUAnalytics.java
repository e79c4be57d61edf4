// Stand-in for the analytics library's event client: keeps each logged event (a JSON string)
// in order instead of uploading it.
package com.payu.payuanalytics.analytics.model;

import java.util.ArrayList;
import java.util.List;

public class PayUAnalytics {
    public final List<String> events = new ArrayList<>();

    public synchronized void log(String event) {
        events.add(event);
    }
}
