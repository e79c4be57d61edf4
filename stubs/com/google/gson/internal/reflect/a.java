// Compile-only stand-in for the app's R8-shrunk Gson ReflectionHelper (internal.reflect.a), for a branch of a merged dispatcher that no job reaches.
package com.google.gson.internal.reflect;

import java.lang.reflect.Constructor;

public final class a {
    public static final a_2 a_4 = new a_2();

    public static String b(Constructor<?> constructor) {
        return constructor.getName();
    }

    public static final class a_2 {
    }
}
