// Compile-only stand-in for Play services' GoogleApiManager (R8 name e): r its lock, s the instance, n_2 its handler.
package com.google.android.gms.common.api.internal;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicInteger;

public class e {
    public static final Object r = new Object();
    public static e s;
    public final AtomicInteger i_2 = new AtomicInteger();
    public Handler n_2;
}
