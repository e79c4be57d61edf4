// Compile-only stand-in for Tink's HmacKey, type only.
package com.google.crypto.tink.mac;

public abstract class HmacKey extends com.google.crypto.tink.Key {
}
