/*
 * Holds a listener reference created holding null and a growable list of Payload entries, each a
 * name with a map of string attributes.
 */
package com.cashfree.pg.cf_analytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

public final class AnalyticsRegistry {

    public final WeakReference<AnalyticsListener> listenerRef
        = new WeakReference<AnalyticsListener>(null);
    public final ArrayList<Payload> entries = new ArrayList();

    public static final class Payload {

        public String name;
        public Map<String, String> attributes;

        public Payload() {
            throw null;
        }

        public Payload(int i) {}
    }
}
