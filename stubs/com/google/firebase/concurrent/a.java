// Stand-in for Firebase's custom thread factory (R8 name a), compile-only.
package com.google.firebase.concurrent;

import android.os.StrictMode;

public class a {
    public int c;
    public StrictMode.ThreadPolicy d;
}
