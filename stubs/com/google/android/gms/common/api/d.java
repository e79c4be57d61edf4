// Compile-only stand-in for Play services' GoogleApiClient (R8 name d): a all clients.
package com.google.android.gms.common.api;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class d {
    public static final Set a = Collections.newSetFromMap(new WeakHashMap());
}
