// Compile-only stand-in for the analytics library's base client, which hears how an upload of events ended.
package com.payu.payuanalytics.analytics.model;

import okhttp3.Response;

public class BaseAnalytics {
    public void onEventsLoggedSuccessful(Response response) {
    }

    public void onEventsLoggedFailed() {
    }
}
