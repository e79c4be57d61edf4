// Compile-only stand-in for BouncyCastle's XMSS array helper (R8 name v).
package org.bouncycastle.pqc.crypto.xmss;

public final class v {
    public static Object c(byte[][] array) {
        return array;
    }
}
