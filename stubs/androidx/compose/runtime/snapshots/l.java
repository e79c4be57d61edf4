// Compile-only stand-in for Compose's snapshot globals (R8 name l): c the lock, h the apply observers, for a branch of a merged dispatcher that no job reaches.
package androidx.compose.runtime.snapshots;

import java.util.ArrayList;
import java.util.List;

public final class l {
    public static final Object c = new Object();
    public static List<Object> h = new ArrayList<>();

    public static java.util.Map c(b snapshot, b nested, j invalid) {
        return null;
    }

    public static void d(b snapshot) {
    }
}
