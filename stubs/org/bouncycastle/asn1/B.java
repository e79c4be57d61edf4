// Compile-only stand-in for BouncyCastle's ASN1Sequence (R8 name B).
package org.bouncycastle.asn1;

public class B {
    public Object y(int index) {
        return null;
    }
}
