// Stand-in for AndroidX's TransitionManager (R8 name o): a is beginDelayedTransition, which
// animates nothing here.
package androidx.transition;

import android.view.ViewGroup;

public final class o {
    public static void a(ViewGroup root, a transition) {
    }
}
