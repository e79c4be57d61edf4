// Compile-only stand-in for Tink's ChunkedHmacImpl.
package com.google.crypto.tink.mac.internal;

public class ChunkedHmacImpl {
    public ChunkedHmacImpl(com.google.crypto.tink.mac.HmacKey key) {
    }
}
