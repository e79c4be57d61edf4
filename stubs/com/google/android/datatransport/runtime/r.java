// Stand-in for datatransport's TransportContext (R8 name r).
package com.google.android.datatransport.runtime;

public abstract class r {
}
