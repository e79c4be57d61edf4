// Compile-only stand-in for Play services' API client (R8 name G), type only.
package com.google.android.gms.common.api.internal;

public class G {
}
