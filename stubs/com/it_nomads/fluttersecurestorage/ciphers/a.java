// Compile-only stand-in for flutter_secure_storage's StorageCipher (R8 name a), for a branch of a merged dispatcher that no job reaches.
package com.it_nomads.fluttersecurestorage.ciphers;

public interface a {
}
