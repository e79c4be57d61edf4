// Stand-in for AndroidX's ActivityOptionsCompat, as a wrapper of a start-options bundle.
package androidx.core.app;

import android.os.Bundle;

public class ActivityOptionsCompat {
    public Bundle toBundle() {
        return null;
    }
}
