// Compile-only stand-in for a flutter_secure_storage cipher (R8 name d), for a branch of a merged dispatcher that no job reaches.
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

public class d implements a {
    public d(Context context) {
    }
}
