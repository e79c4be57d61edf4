// Compile-only stand-in for React Native's event-dispatcher holder (R8 name b): b its dispatcher.
package com.facebook.react.uimanager;

public class b {
    public Dispatcher b;

    public b(Object reactContext) {
    }

    public static class Dispatcher {
        public void a(Object event) {
        }
    }
}
