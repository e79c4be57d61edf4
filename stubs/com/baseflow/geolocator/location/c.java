// Compile-only stand-in for geolocator's location settings listener (c), for a branch of a merged dispatcher that no job reaches.
package com.baseflow.geolocator.location;

import io.flutter.plugin.common.MethodChannel;

public class c {
    public MethodChannel.Result a;
}
