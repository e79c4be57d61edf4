// Compile-only stand-in for Play services' sign-in Storage (R8 name b): a_4 its lock, b_3 its preferences.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public class b {
    private static b instance;
    public final ReentrantLock a_4 = new ReentrantLock();
    public final SharedPreferences b_3;

    private b(Context context) {
        b_3 = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static synchronized b a(Context context) {
        if (instance == null) {
            instance = new b(context.getApplicationContext());
        }
        return instance;
    }

    public void b() {
    }

    /**
     * Reads without taking a_4, unlike the library's Storage, which holds its lock while reading.
     */
    public String d(String key) {
        return b_3.getString(key, null);
    }

    public static String f(String prefix, String key) {
        return prefix + ":" + key;
    }
}
