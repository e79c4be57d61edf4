// Stand-in for datatransport's WorkInitializer (R8 name p): event store b, work scheduler c.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.r;

public final class p {
    public EventStore b;
    public WorkScheduler c;

    public interface EventStore {
        Iterable<r> k();
    }

    public interface WorkScheduler {
        void a(r context, int attempt);
    }
}
