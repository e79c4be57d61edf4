/*
 * Calls SubsReconRepo, the subscription status fetch, against the test base's server and collects
 * what its listener hears in a blocking queue. The repo is given a single-thread executor and a
 * supplier that says whether the network is available. Tests check the status returned and the
 * headers sent, failure when offline or with an unknown session, and that cancel drops a reply
 * still in flight.
 */
package com.cashfree.pg.core.hidden.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.SubscriptionTestBase;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.hidden.network.ISubsReconResponseListener;
import com.cashfree.pg.core.hidden.network.response.models.SubsReconResponse;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubsReconRepoTest extends SubscriptionTestBase {

    /**
     * Gets the status from each success or the string "failure", so each test reads one answer per
     * request with a timeout.
     */
    private final BlockingQueue<Object> answers = new LinkedBlockingQueue<>();
    /**
     * One thread runs requests one at a time, so in the cancel test the second request starts only
     * after the first one ends.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final ISubsReconResponseListener listener = new ISubsReconResponseListener() {
        @Override
        public void onFailure() {
            answers.add("failure");
        }

        @Override
        public void onSuccess(SubsReconResponse response) {
            answers.add(response.getStatus());
        }
    };

    @Test
    public void fetchesTheStatusWithTheSubscriptionHeaders() throws Exception {
        server.approve("sub_1");
        // The second argument reports whether the network is available; here it always says yes.
        new SubsReconRepo(executor, () -> true)
                .getSubsReconData(session(CFSession.Environment.SANDBOX, "session_1"), listener);

        assertEquals(TxnState.SUCCESS, answers.poll(10, TimeUnit.SECONDS));
        // The session id travels in the x-sub-session-id header, alongside an x-api-version
        // header.
        assertEquals("session_1", server.lastStatusHeaders.get("x-sub-session-id"));
        assertEquals("2025-01-01", server.lastStatusHeaders.get("x-api-version"));
    }

    @Test
    public void withoutNetworkOrWithAnUnknownSessionItFails() throws Exception {
        // A supplier that returns false reports failure even though the server would have
        // answered.
        SubsReconRepo offline = new SubsReconRepo(executor, () -> false);
        offline.getSubsReconData(session(CFSession.Environment.SANDBOX, "session_1"), listener);
        assertEquals("failure", answers.poll(10, TimeUnit.SECONDS));

        // session_2 is unknown to the server, so this call fails as well, even with the network
        // up.
        new SubsReconRepo(executor, () -> true)
                .getSubsReconData(session(CFSession.Environment.SANDBOX, "session_2"), listener);
        assertEquals("failure", answers.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void cancelDropsTheRequestInFlight() throws Exception {
        CountDownLatch gate = new CountDownLatch(1);
        // The server holds its status reply until this latch is counted down.
        server.statusGate = gate;
        SubsReconRepo repo = new SubsReconRepo(executor, () -> true);
        repo.getSubsReconData(session(CFSession.Environment.SANDBOX, "session_1"), listener);
        // Waits until the server has the request, so cancel lands while the reply is still held
        // back.
        while (server.lastStatusHeaders == null) {
            Thread.sleep(10);
        }

        repo.cancel();
        // Releases the reply only after the cancel.
        gate.countDown();

        // No answer within a second shows the cancelled reply never reached the listener.
        assertNull(answers.poll(1, TimeUnit.SECONDS));
        // The executor is free again: the next request is answered.
        repo.getSubsReconData(session(CFSession.Environment.SANDBOX, "session_1"), listener);
        // Nothing was approved, so the server answers PENDING.
        assertEquals(TxnState.PENDING, answers.poll(10, TimeUnit.SECONDS));
    }
}
