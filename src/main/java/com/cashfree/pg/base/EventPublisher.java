package com.cashfree.pg.base;

import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;

/**
 * Generic Event publisher class which pushes events to subscribers
 * @param <I> Input type
 * @param <O> Output type
 */
public abstract class EventPublisher<I, O> {
    /**
     * Executor Service generally to control thread execution
     */
    protected final ExecutorService executorService;

    /**
     * Generic event subscriber class which acts as a contract for all subscribers
     * @param <T> Subscriber type
     */
    public interface Subscriber<T>  {
        void onEvent(T event);
    }

    /**
     * Keeps all the subscribers
     */
    protected final LinkedHashSet<Subscriber<O>> cfEventCallbacks;

    public EventPublisher(ExecutorService executorService) {
        this.executorService = executorService;
        this.cfEventCallbacks = new LinkedHashSet<>();
    }

    /**
     * Transforms response from one type to another
     */
    public abstract O transformResponse(I response);

    /**
     * The transform and every subscriber call run later on the executor, not on the caller's
     * thread. The loop runs over a copy of the subscribers taken under the lock, so a subscribe or
     * unSubscribe meanwhile does not disturb it.
     */
    public synchronized void publishEvent(I response) {
        executorService.execute(() -> {
            O pgResponse = transformResponse(response);
            LinkedHashSet<Subscriber<O>> callbacks;
            synchronized (EventPublisher.this) {
                callbacks = new LinkedHashSet<>(cfEventCallbacks);
            }
            // Subscribers are called in the order they subscribed. A subscriber added twice is
            // called once.
            for (Subscriber<O> callback : callbacks) {
                callback.onEvent(pgResponse);
            }
        });
    }

    public synchronized void removeAllSubscribers() {
        cfEventCallbacks.clear();
    }

    public synchronized void subscribe(Subscriber<O> cfEventCallback) {
        cfEventCallbacks.add(cfEventCallback);
    }

    public synchronized void unSubscribe(Subscriber<O> cfEventCallback) {
        cfEventCallbacks.remove(cfEventCallback);
    }
}
