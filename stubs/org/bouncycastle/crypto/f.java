// Compile-only stand-in for BouncyCastle's Digest (R8 name f): e its name, f its size.
package org.bouncycastle.crypto;

public interface f {
    String e();

    int f();
}
