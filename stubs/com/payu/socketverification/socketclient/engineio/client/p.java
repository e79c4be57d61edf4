// Compile-only stand-in for the shaded engine.io client's ReadyState (R8 name p).
package com.payu.socketverification.socketclient.engineio.client;

public enum p {
    OPENING, OPEN, CLOSED
}
