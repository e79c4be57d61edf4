// Compile-only stand-in for Play services' connection callbacks (R8 name C), type only.
package com.google.android.gms.common.api.internal;

public interface C {
}
