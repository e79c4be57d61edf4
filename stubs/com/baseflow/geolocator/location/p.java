// Compile-only stand-in for geolocator's LocationMapper (R8 name p).
package com.baseflow.geolocator.location;

import android.location.Location;

import java.util.HashMap;

public final class p {
    public static HashMap a(Location location) {
        return new HashMap();
    }
}
