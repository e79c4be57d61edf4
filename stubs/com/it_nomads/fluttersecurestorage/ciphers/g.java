// Compile-only stand-in for flutter_secure_storage's key cipher (R8 name g), type only.
package com.it_nomads.fluttersecurestorage.ciphers;

public interface g {
}
