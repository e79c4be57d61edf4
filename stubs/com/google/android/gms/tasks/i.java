// Compile-only stand-in for Play services' SuccessContinuation (R8 name i).
package com.google.android.gms.tasks;

public interface i {
    y c(Object result);
}
