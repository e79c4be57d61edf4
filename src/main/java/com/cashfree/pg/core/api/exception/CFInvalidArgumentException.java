package com.cashfree.pg.core.api.exception;

/** A payment object built with a missing or wrong argument. */
public class CFInvalidArgumentException extends Exception {
    public CFInvalidArgumentException(String message) {
        super(message);
    }
}
