// Stand-in for Tink's PredefinedMacParameters and four of its R8-named parameter builders,
// compile-only.
package com.google.crypto.tink.mac;

public final class PredefinedMacParameters {
    public static Object a() {
        return null;
    }

    public static Object b() {
        return null;
    }

    public static Object d() {
        return null;
    }

    public static Object e() {
        return null;
    }
}
