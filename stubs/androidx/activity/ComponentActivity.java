// Stand-in for AndroidX's ComponentActivity, on the framework's Activity, with its report-fully-drawn
// executor (R8 name f) and the statics its lifecycle lambdas call, compile-only.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    public static final class f {
        public Runnable b;
    }

    public static final class e {
    }

    public static void m(OnBackPressedDispatcher dispatcher, ComponentActivity activity,
            androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
    }

    public static void o(ComponentActivity activity) {
    }

    public static void p(ComponentActivity activity, androidx.lifecycle.LifecycleOwner owner,
            androidx.lifecycle.Lifecycle.Event event) {
    }

    public static android.os.Bundle r(ComponentActivity activity) {
        return new android.os.Bundle();
    }

    public void addObserverForBackInvoker(OnBackPressedDispatcher dispatcher) {
    }
}
