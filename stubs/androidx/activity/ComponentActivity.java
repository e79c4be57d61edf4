// Stand-in for AndroidX's ComponentActivity, on the framework's Activity, with its report-fully-drawn
// executor (R8 name f), compile-only.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    public static final class f {
        public Runnable b;
    }

    public void addObserverForBackInvoker(OnBackPressedDispatcher dispatcher) {
    }
}
