package com.payu.socketverification.socketclient.client;

import com.payu.socketverification.socketclient.parser.Packet;

import java.util.ArrayList;
import java.util.List;

// Placeholder of the socket client's manager (its engine, its packets waiting to be encoded) that only a
// branch of a merged callback that no job reaches uses; members as that branch calls them.
public class SocketManager {
    public Object engine;
    public boolean encoding;
    public final List<Object> packetBuffer = new ArrayList<>();

    public void packet(Packet packet) {
    }
}
