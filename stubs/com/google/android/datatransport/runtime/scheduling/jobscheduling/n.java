// Compile-only stand-in for datatransport's Uploader (R8 name n): i is its store, a() its cleanup, for a branch of a merged dispatcher that no job reaches.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class n {
    public Store i;

    public static class Store {
        public void a() {
        }
    }
}
