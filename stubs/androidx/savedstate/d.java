// Compile-only stand-in for AndroidX's SavedStateRegistry (R8 name d) and its SavedStateProvider (b).
package androidx.savedstate;

import android.os.Bundle;

public class d {
    public interface b {
        Bundle saveState();
    }
}
