// Compile-only stand-in for a Bouncy Castle interface (R8 name a) that names an algorithm.
package org.bouncycastle.crypto;

public interface a {
    String d();
}
