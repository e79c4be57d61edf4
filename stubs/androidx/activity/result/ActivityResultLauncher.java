// Stand-in for AndroidX's ActivityResultLauncher: launch starts the contract's intent for a result.
package androidx.activity.result;

import androidx.core.app.ActivityOptionsCompat;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input, ActivityOptionsCompat options);
}
