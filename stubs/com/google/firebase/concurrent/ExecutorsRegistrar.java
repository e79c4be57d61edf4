// Stand-in for Firebase's ExecutorsRegistrar and its lazy executor (R8 name c), compile-only.
package com.google.firebase.concurrent;

import javax.inject.Provider;

public final class ExecutorsRegistrar {
    public static final Provider<Object> c = () -> null;
}
