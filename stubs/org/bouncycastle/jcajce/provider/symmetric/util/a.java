// Compile-only stand-in for a BouncyCastle class-loading action (R8 name a).
package org.bouncycastle.jcajce.provider.symmetric.util;

import java.security.PrivilegedAction;

public final class a implements PrivilegedAction {
    public a(String className) {
    }

    @Override
    public Object run() {
        return null;
    }
}
