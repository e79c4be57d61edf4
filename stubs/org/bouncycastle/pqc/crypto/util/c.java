// Compile-only stand-in for a BouncyCastle key-info converter holder (R8 name c) and one converter (r).
package org.bouncycastle.pqc.crypto.util;

public class c {
    public static class r {
    }
}
