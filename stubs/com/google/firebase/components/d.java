// Stand-in for Firebase's ComponentFactory (R8 name d).
package com.google.firebase.components;

public interface d {
    Object h(u container);
}
