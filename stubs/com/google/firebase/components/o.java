// Compile-only stand-in for Firebase's Lazy (R8 name o).
package com.google.firebase.components;

import javax.inject.Provider;

public interface o<T> extends Provider<T> {
}
