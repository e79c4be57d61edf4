// Compile-only stand-in for BouncyCastle's XMSS digest lookup (R8 name f).
package org.bouncycastle.pqc.crypto.xmss;

public final class f {
    public static org.bouncycastle.crypto.f a(org.bouncycastle.asn1.t treeDigest) {
        return null;
    }
}
