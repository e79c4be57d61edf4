// Stand-in for AndroidX's OnApplyWindowInsetsListener (R8 name t).
package androidx.core.view;

import android.view.View;

public interface t {
    f0 g(View view, f0 insets);
}
