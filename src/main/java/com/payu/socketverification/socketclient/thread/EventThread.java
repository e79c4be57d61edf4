package com.payu.socketverification.socketclient.thread;

/** Runs a task of the socket client (no job of this app reaches it). */
public final class EventThread {
    private EventThread() {
    }

    public static void exec(Runnable task) {
        task.run();
    }
}
