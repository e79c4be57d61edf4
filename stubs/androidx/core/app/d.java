// Stand-in for an ActivityRecreator posted task (R8 name d), compile-only.
package androidx.core.app;

import android.app.Application;

public final class d implements Runnable {
    public d(Application application, f.a callbacks) {
    }

    public void run() {
    }
}
