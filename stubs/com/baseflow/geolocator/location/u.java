// Compile-only stand-in for geolocator's PositionChangedCallback (R8 name u).
package com.baseflow.geolocator.location;

import android.location.Location;

public interface u {
    void b(Location location);
}
