// Stand-in for datatransport's SynchronizationGuard (R8 name b) and its CriticalSection (a).
package com.google.android.datatransport.runtime.synchronization;

public interface b {
    interface a<T> {
        T c();
    }
}
