// Compile-only stand-in for Play services' ClientSettings (R8 name d): c its required scopes.
package com.google.android.gms.common.internal;

import java.util.HashSet;
import java.util.Set;

public class d {
    public Set c = new HashSet();
}
