package com.cashfree.pg.network;

/** Tells whether the device can reach the network now. */
public interface ConnectivityChecker {
    boolean isNetworkConnected();
}
