// Stand-in for a merged library class used as a mutable pair (a = message, b = code).
package com.baseflow.geolocator.location;

public final class a {
    public Object a;
    public Object b;
}
