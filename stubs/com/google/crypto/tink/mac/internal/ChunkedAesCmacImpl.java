// Compile-only stand-in for Tink's ChunkedAesCmacImpl.
package com.google.crypto.tink.mac.internal;

public class ChunkedAesCmacImpl {
    public ChunkedAesCmacImpl(com.google.crypto.tink.mac.AesCmacKey key) {
    }
}
