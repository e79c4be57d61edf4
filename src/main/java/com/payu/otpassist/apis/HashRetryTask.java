/*
 * Restarts hash generation: it clears the retry counter and the old hash, then re-signs the saved
 * payload.
 */
package com.payu.otpassist.apis;

public final class HashRetryTask implements Runnable {
    @Override
    public final void run() {
        TxnStatusApi.retryCount = 0;
        TxnStatusApi.hash = null;
        TxnStatusApi.INSTANCE.signAndDispatchHash(TxnStatusApi.hashPayload);
    }
}
