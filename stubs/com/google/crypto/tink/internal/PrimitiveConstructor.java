// Compile-only stand-in for Tink's PrimitiveConstructor and its PrimitiveConstructionFunction.
package com.google.crypto.tink.internal;

import java.security.GeneralSecurityException;

public class PrimitiveConstructor {
    public interface PrimitiveConstructionFunction {
        Object constructPrimitive(com.google.crypto.tink.Key key) throws GeneralSecurityException;
    }
}
