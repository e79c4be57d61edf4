// Stand-in for Play services' OnFailureListener (R8 name f).
package com.google.android.gms.tasks;

public interface f {
    void f(Exception exception);
}
