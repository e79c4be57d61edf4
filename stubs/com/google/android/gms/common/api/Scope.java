// Compile-only stand-in for Play services' Scope.
package com.google.android.gms.common.api;

public class Scope {
    public Scope(String scopeUri) {
    }
}
