// Stand-in for Play services' Task: plain (it never completes); Play Integrity's stand-in gives a failed one.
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

    /** A task that has not succeeded calls no success listener. */
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return this;
    }

    /** A task that has not failed calls no failure listener. */
    public Task<TResult> addOnFailureListener(f listener) {
        return this;
    }
}
