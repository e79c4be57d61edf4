// Stand-in for Firebase's lazy set of providers (R8 name p), compile-only.
package com.google.firebase.components;

import java.util.Set;

public class p {
    public Set a;
    public Set b;
}
