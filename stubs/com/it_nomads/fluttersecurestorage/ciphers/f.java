// Compile-only stand-in for a flutter_secure_storage key cipher (R8 name f).
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

public class f implements g {
    public f(Context context, a options) {
    }
}
