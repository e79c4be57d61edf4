// Compile-only stand-in for BouncyCastle's ASN1OctetString (R8 name b).
package org.bouncycastle.asn1;

public class b {
    public static b x(Object value) {
        return new b();
    }

    public byte[] y() {
        return new byte[0];
    }
}
