// Compile-only stand-in for the app's R8-shrunk Gson ObjectConstructor (internal.h), for a branch of a merged dispatcher that no job reaches.
package com.google.gson.internal;

public interface h<T> {
    T b();
}
