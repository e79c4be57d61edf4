// Stand-in for Firebase's ComponentContainer (R8 name u).
package com.google.firebase.components;

/**
 * get always returns null, unlike Firebase.
 */
public interface u {
    default <T> T get(Class<T> type) {
        return null;
    }

    default java.util.Set c(t qualified) {
        return null;
    }

    default Object b(Class<?> type) {
        return null;
    }

    default Object e(t qualified) {
        return null;
    }
}
