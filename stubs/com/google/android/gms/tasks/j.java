// Stand-in for Play services' TaskCompletionSource (R8 name j), compile-only.
package com.google.android.gms.tasks;

public class j {
    public void a(Exception exception) {
    }

    public void b(Object result) {
    }
}
