// Compile-only stand-in for the app's R8-shrunk Gson InstanceCreator (k), for a branch of a merged dispatcher that no job reaches.
package com.google.gson;

public interface k {
    Object a();
}
