// Compile-only stand-in for geolocator's ErrorCallback (a), for a branch of a merged dispatcher that no job reaches.
package com.baseflow.geolocator.errors;

public interface a {
    void d(b errorCode);
}
