// Stand-in for Play services' Continuation (reached only by branches that no job reaches): plain.
package com.google.android.gms.tasks;

public interface b {
    Object f(Task<?> task) throws Exception;
}
