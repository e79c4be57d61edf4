// Stand-in for Firebase's LibraryVersionComponent (R8 name f) and its VersionExtractor (a),
// compile-only.
package com.google.firebase.platforminfo;

import android.content.Context;

public final class f {
    public interface a {
        String d(Context context);
    }
}
