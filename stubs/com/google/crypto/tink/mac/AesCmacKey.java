// Compile-only stand-in for Tink's AesCmacKey, type only.
package com.google.crypto.tink.mac;

public abstract class AesCmacKey extends com.google.crypto.tink.Key {
}
