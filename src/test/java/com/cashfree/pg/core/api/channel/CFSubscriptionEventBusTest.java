/*
 * Checks the subscription event bus by subscribing three listeners to its shared instance,
 * unsubscribing one, and then firing a verify event through the callback helper. Delivery is
 * awaited on a latch, so the listener that records which thread it ran on can be compared with the
 * test's own thread.
 */
package com.cashfree.pg.core.api.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.cashfree.pg.base.EventPublisher;
import com.cashfree.pg.core.api.channel.CFSubscriptionEventBus.CFSubscriptionEvents;
import com.cashfree.pg.core.api.utils.CFSubscriptionCallbackUtil;
import com.cashfree.pg.core.api.utils.CFSubscriptionResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class CFSubscriptionEventBusTest {

    @Test
    public void eventsReachSubscribersInOrderOnTheBusThread() throws Exception {
        CFSubscriptionEventBus bus = CFSubscriptionEventBus.getInstance();
        List<String> heard = new CopyOnWriteArrayList<>();
        // Counts two because only two of the three subscribers are still on the bus when the event
        // is sent.
        CountDownLatch delivered = new CountDownLatch(2);
        EventPublisher.Subscriber<CFSubscriptionEvents> first = event -> {
            heard.add("first " + event.getResponse().getSubscriptionId() + " " + Thread.currentThread().getName());
            delivered.countDown();
        };
        EventPublisher.Subscriber<CFSubscriptionEvents> second = event -> {
            heard.add("second");
            delivered.countDown();
        };
        EventPublisher.Subscriber<CFSubscriptionEvents> gone = event -> heard.add("gone");
        bus.subscribe(first);
        bus.subscribe(second);
        bus.subscribe(gone);
        // The listener is removed before anything is sent, so a third entry in the list would mean
        // unsubscribing had no effect.
        bus.unSubscribe(gone);

        CFSubscriptionCallbackUtil.sendOnVerify(new CFSubscriptionResponse("sub_9"));

        delivered.await(5, TimeUnit.SECONDS);
        // The bus is a shared instance, so it is cleared here to keep these subscribers from
        // hearing events fired by later tests.
        bus.removeAllSubscribers();
        // Exactly two entries shows that the removed listener never ran and that each remaining
        // one ran once.
        assertEquals(2, heard.size());
        // The first entry ends with the thread that ran the subscriber, so the event was not
        // delivered on the thread that sent it; with that thread it would read "first sub_9 "
        // followed by the test thread's name.
        assertNotEquals("first sub_9 " + Thread.currentThread().getName(), heard.get(0));
        // The second entry comes after the first, so subscribers hear the event in the order they
        // subscribed.
        assertEquals("second", heard.get(1));
    }
}
