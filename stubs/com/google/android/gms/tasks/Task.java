// Stand-in for Play services' Task.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public boolean m() {
        return false;
    }

    public TResult i() {
        return null;
    }
}
