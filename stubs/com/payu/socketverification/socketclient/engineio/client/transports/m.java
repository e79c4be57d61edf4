// Compile-only stand-in for the shaded engine.io client's Transport (R8 name m): k its state, d emits.
package com.payu.socketverification.socketclient.engineio.client.transports;

public class m {
    public com.payu.socketverification.socketclient.engineio.client.p k;
    public boolean b_3;

    public void d(String event, Object... args) {
    }
}
