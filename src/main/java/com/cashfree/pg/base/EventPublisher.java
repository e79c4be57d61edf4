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
     * thread. synchronized covers only the hand-off to the executor, not the loop over
     * subscribers.
     */
    public synchronized void publishEvent(I response) {
        executorService.execute(() -> {
            O pgResponse = transformResponse(response);
            // Subscribers are called in the order they subscribed. A subscriber added twice is
            // called once.
            for (Subscriber<O> callback : cfEventCallbacks) {
                callback.onEvent(pgResponse);
            }
        });
    }

    public void removeAllSubscribers() {
        cfEventCallbacks.clear();
    }

    public void subscribe(Subscriber<O> cfEventCallback) {
        cfEventCallbacks.add(cfEventCallback);
    }

    public void unSubscribe(Subscriber<O> cfEventCallback) {
        cfEventCallbacks.remove(cfEventCallback);
    }
}
