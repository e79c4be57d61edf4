// Compile-only stand-in for Play services' Preconditions (R8 name m): h is checkNotNull.
package com.google.android.gms.common.internal;

public final class m {
    public static Object h(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
