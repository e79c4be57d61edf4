// Compile-only stand-in for flutter_secure_storage's cipher factory (R8 name c), for a branch of a merged dispatcher that no job reaches.
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

public interface c {
    a c(Context context) throws Exception;
}
