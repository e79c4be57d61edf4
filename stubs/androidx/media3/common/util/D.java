// Compile-only stand-in for media3's named thread factory (R8 name D).
package androidx.media3.common.util;

import java.util.concurrent.ThreadFactory;

public final class D implements ThreadFactory {
    private final String name;

    public D(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
