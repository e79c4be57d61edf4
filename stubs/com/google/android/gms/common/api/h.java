// Compile-only stand-in for Play services' Result (R8 name h).
package com.google.android.gms.common.api;

public interface h {
}
