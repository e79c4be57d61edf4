// Stand-in for Firebase's Provider (R8 name a), compile-only.
package com.google.firebase.inject;

public interface a<T> {
    T get();
}
