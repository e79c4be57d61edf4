package com.cashfree.pg.network;

/** Tells whether the device is online. */
public interface ConnectivityChecker {
    boolean isNetworkConnected();
}
