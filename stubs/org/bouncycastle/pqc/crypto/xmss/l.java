// Compile-only stand-in for BouncyCastle's WOTS+ OID (R8 name l): b the known OIDs, a their key.
package org.bouncycastle.pqc.crypto.xmss;

import java.util.HashMap;
import java.util.Map;

public final class l {
    public static final Map<String, l> b = new HashMap<>();

    public static String a(int digestSize, String algorithmName, int length) {
        return algorithmName + "-" + digestSize + "-" + length;
    }
}
