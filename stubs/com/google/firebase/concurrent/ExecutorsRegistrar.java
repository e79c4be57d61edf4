// Stand-in for Firebase's ExecutorsRegistrar and its lazy executors (R8 names a_4, b, c), compile-only.
package com.google.firebase.concurrent;

import javax.inject.Provider;

public final class ExecutorsRegistrar {
    public static final com.google.firebase.components.o<java.util.concurrent.ScheduledExecutorService> a_4 = () -> null;
    public static final Provider<Object> b = () -> null;
    public static final Provider<Object> c = () -> null;
}
