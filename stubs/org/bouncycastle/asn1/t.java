// Stand-in for an R8-named string writer (org.bouncycastle.asn1.t), compile-only.
package org.bouncycastle.asn1;

public class t {
    public void v(String value) {
    }
}
