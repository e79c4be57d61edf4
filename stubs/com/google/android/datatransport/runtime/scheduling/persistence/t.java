// Compile-only stand-in for the data-transport library's event store helper (R8 name t), for a branch that no job reaches.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;

public class t {
    public static Object d;

    public t(Object schema, Context context, String name) {
    }
}
