/*
 * A single process-wide bus carries subscription outcomes. A caller makes a CFSubscriptionEvents
 * with verify or failure and publishes it through c. The bus gives EventPublisher a single-thread
 * executor. transformResponse passes each event through unchanged, so subscribers get the very
 * object that was published.
 */
package com.cashfree.pg.core.api.channel;

import com.cashfree.pg.base.EventPublisher;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFSubscriptionResponse;

import java.util.concurrent.Executors;

/**
 * Carries the outcome of a subscription payment (verify or failure) to the merchant's subscribers,
 * on the bus's own thread.
 */
public final class CFSubscriptionEventBus
        extends EventPublisher<CFSubscriptionEventBus.CFSubscriptionEvents, CFSubscriptionEventBus.CFSubscriptionEvents> {

    /**
     * Created eagerly when the class loads, so getInstance returns this one bus on every call.
     */
    private static final CFSubscriptionEventBus INSTANCE =
            new CFSubscriptionEventBus();

    private CFSubscriptionEventBus() {
        // The executor is made once here with one thread and is never shut down in this class, so
        // it lives as long as the bus.
        super(Executors.newSingleThreadExecutor());
    }

    public static CFSubscriptionEventBus getInstance() {
        return INSTANCE;
    }

    /** Publishes an event to the bus's subscribers (posted as a Runnable). */
    public static void c(CFSubscriptionEventBus bus, CFSubscriptionEvents event) {
        bus.publishEvent(event);
    }

    @Override
    public CFSubscriptionEvents transformResponse(CFSubscriptionEvents response) {
        return response;
    }

    /** One outcome: VERIFY with the subscription response, or FAILURE with the error. */
    public static final class CFSubscriptionEvents {

        public enum Type {
            VERIFY, FAILURE
        }

        private final Type type;
        private final CFSubscriptionResponse response;
        private final CFErrorResponse errorResponse;

        private CFSubscriptionEvents(Type type, CFSubscriptionResponse response, CFErrorResponse errorResponse) {
            this.type = type;
            this.response = response;
            this.errorResponse = errorResponse;
        }

        /**
         * Of response and errorResponse, only the one matching the type is set. A reader should
         * branch on getType first, because the other getter returns null.
         */
        public static CFSubscriptionEvents verify(CFSubscriptionResponse response) {
            return new CFSubscriptionEvents(Type.VERIFY, response, null);
        }

        public static CFSubscriptionEvents failure(CFErrorResponse errorResponse) {
            return new CFSubscriptionEvents(Type.FAILURE, null, errorResponse);
        }

        public Type getType() {
            return type;
        }

        public CFSubscriptionResponse getResponse() {
            return response;
        }

        public CFErrorResponse getErrorResponse() {
            return errorResponse;
        }
    }
}
