// Stand-in for Play services' Task (reached only by branches that no job reaches): plain.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    public boolean m() {
        return false;
    }

    public TResult i() {
        return null;
    }

    public Task<?> n(Executor executor, b continuation) {
        return this;
    }
}
