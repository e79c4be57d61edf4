// Compile-only stand-in for Play services' Logger (R8 name a).
package com.google.android.gms.common.logging;

public class a {
    public a(String tag) {
    }
}
