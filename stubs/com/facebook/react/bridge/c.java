// Stand-in for React Native's Promise (R8 name c): a resolves.
package com.facebook.react.bridge;

public interface c {
    void a(Object value);
}
