// Stand-in for Firebase's Qualified (R8 name t).
package com.google.firebase.components;

public final class t {
    public static t a(Class<?> type) {
        return new t();
    }
}
