package com.cashfree.pg.core.api.state;

/** The state of the payment in progress. */
public enum TxnState {
    PENDING, SUCCESS, FAILED
}
