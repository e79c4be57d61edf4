// Compile-only stand-in for an R8-named BouncyCastle provider class (a) and its key-converter registration e, for a
// branch of a merged dispatcher that no job reaches.
package org.bouncycastle.jce.provider;

public class a {
    public static void e(org.bouncycastle.asn1.t oid, Object converter) {
    }
}
