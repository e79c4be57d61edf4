// Compile-only stand-in for datatransport's SQLiteEventStore (R8 name n) and its Function (a), for a branch of a merged
// dispatcher that no job reaches.
package com.google.android.datatransport.runtime.scheduling.persistence;

public class n {
    public interface a<T, U> {
        U apply(T input);
    }
}
