// Compile-only stand-in for the shaded engine.io client's Packet (R8 name a): a its type.
package com.payu.socketverification.socketclient.engineio.parser;

public class a {
    public String a;
}
