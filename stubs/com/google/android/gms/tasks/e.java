// Stand-in for Play services' OnCompleteListener (R8 name e).
package com.google.android.gms.tasks;

public interface e<T> {
    void onComplete(Task<T> task);
}
