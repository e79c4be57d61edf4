// Compile-only stand-in for Tink's Key, type only.
package com.google.crypto.tink;

public abstract class Key {
}
