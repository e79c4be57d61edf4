// Compile-only stand-in for geolocator's ErrorCodes (b), for a branch of a merged dispatcher that no job reaches.
package com.baseflow.geolocator.errors;

public enum b {
    locationServicesDisabled;

    public String toDescription() {
        return name();
    }
}
