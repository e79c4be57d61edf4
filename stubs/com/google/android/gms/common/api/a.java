// Compile-only stand-in for Play services' Api (R8 name a) and its Client (b).
package com.google.android.gms.common.api;

public class a<O> {
    public interface b {
    }
}
