package com.payu.socketverification.socketclient.thread;

/** Runs a task of the socket client (no job of this app reaches it). */
public final class b {
    private b() {
    }

    public static void a(Runnable task) {
        task.run();
    }
}
