// Stand-in for the analytics library's config.
package com.payu.payuanalytics.analytics.model;

public class AnalyticsConfig {
    public String initiatorIdentifier;

    public void setInitiatorIdentifier(String initiatorIdentifier) {
        this.initiatorIdentifier = initiatorIdentifier;
    }
}
