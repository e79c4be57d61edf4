// Compile-only stand-in for Tink's PredefinedDeterministicAeadParameters and its R8-named parameter builder a, for a
// branch of a merged dispatcher that no job reaches.
package com.google.crypto.tink.daead;

public final class PredefinedDeterministicAeadParameters {
    public static Object a() {
        return null;
    }
}
