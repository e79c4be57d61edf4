package androidx.lifecycle.viewmodel.compose;

import com.cashfree.pg.cf_analytics.AnalyticsListener;
import com.cashfree.pg.cf_analytics.AnalyticsRegistry;
import com.cashfree.pg.cf_analytics.AnalyticsService;
import com.cashfree.pg.cf_analytics.AnalyticsStore;
import com.cashfree.pg.cf_analytics.database.StoredEvent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * An R8-merged lambda class. With kind 3 the UPI app picker keeps in it the checkout activity, as
 * checkoutListener, which its confirm button pays through. Kind 2 is the analytics service's
 * dispatcher: on the store's executor, after the events queued before it are written, it reads the
 * session's events back from USER_EVENT into the registry's report, tells the registry's listener
 * (when the manifest turns the custom subscriber on) and wipes the store (androidx.activity.k, kind 6).
 */
public final class a {
    public final Object checkoutListener;

    public a(Object target, int kind) {
        this.checkoutListener = target;
    }

    public void a(AnalyticsService service, String sessionId) {
        AnalyticsStore store = service.store;
        store.executor.execute(() -> {
            for (Object row : store.queryEvents(sessionId)) {
                StoredEvent event = (StoredEvent) row;
                AnalyticsRegistry.Payload payload = new AnalyticsRegistry.Payload(0);
                payload.name = event.name;
                payload.attributes = new HashMap<>();
                try {
                    JSONObject params = new JSONObject(event.extraParams);
                    for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        payload.attributes.put(key, params.getString(key));
                    }
                } catch (Exception ignored) {
                }
                payload.attributes.put("network_type", event.networkType);
                payload.attributes.put("free_ram", event.freeRam);
                synchronized (service.registry.entries) {
                    service.registry.entries.add(payload);
                }
            }
            AnalyticsListener listener = service.registry.listenerRef.get();
            if (service.customSubscriberEnabled && listener != null) {
                listener.onReportReady();
            }
            new androidx.activity.k(store, 6).run();
        });
    }
}
