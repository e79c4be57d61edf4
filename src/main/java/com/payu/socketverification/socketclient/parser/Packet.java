package com.payu.socketverification.socketclient.parser;

// Placeholder of the socket client's packet, for a branch of a merged callback that no job reaches.
public class Packet {
}
