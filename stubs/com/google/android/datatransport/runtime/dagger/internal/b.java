// Compile-only stand-in for the data-transport library's Dagger provider (R8 name b).
package com.google.android.datatransport.runtime.dagger.internal;

public interface b<T> {
    T get();
}
