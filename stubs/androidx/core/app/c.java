// Stand-in for an ActivityRecreator posted task (R8 name c), compile-only.
package androidx.core.app;

public final class c implements Runnable {
    public c(f.a callbacks, Object token) {
    }

    public void run() {
    }
}
