package com.cashfree.pg.core.hidden.payment.handler;

/** Placeholder of the core checkout's Play Integrity check: its failure static serves a branch that no job reaches. */
public class GooglePlayIntegrityHandler {
    public static void b(GooglePlayIntegrityHandler handler, Exception exception) {
    }
}
