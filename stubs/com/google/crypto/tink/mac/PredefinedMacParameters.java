// Stand-in for Tink's PredefinedMacParameters and two of its R8-named parameter builders,
// compile-only.
package com.google.crypto.tink.mac;

public final class PredefinedMacParameters {
    public static Object d() {
        return null;
    }

    public static Object e() {
        return null;
    }
}
