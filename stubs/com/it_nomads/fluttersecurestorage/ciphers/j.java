// Compile-only stand-in for flutter_secure_storage's key-cipher factory (R8 name j).
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

public interface j {
    g a(Context context, a options) throws Exception;
}
