// Stand-in for AndroidX's ActivityRecreator (R8 name f): the reflected activity-thread members, all
// absent here, and its lifecycle callbacks (a), compile-only.
package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class f {
    /**
     * These stay null here, while AndroidX fills them by reflection on ActivityThread.
     */
    public static Class<?> a;
    public static Field b;
    public static Field c;
    public static Method d;
    public static Method e;
    public static Method f_3;
    public static Handler g;

    public static final class a implements Application.ActivityLifecycleCallbacks {
        /**
         * Drops the activity, while AndroidX's callbacks track its lifecycle.
         */
        public a(Activity activity) {
        }

        public void onActivityCreated(Activity activity, Bundle state) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    }
}
